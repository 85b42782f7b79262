package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.dto.config.Config;
import pl.melrito.railsmobile.coreprovider.enums.ValidationErrorType;

/**
 * Klasy pomocnicze walidacji
 */
public class Validator {

    /**
     * Mechanizm zbierający listę komunikatów dla użytkownika
     */
    public static class DocumentValidator {

        /**
         * Kontekst aplikacji
         */
        private Context mContext;


        /**
         * Lista wiadomości walidacji
         */
        private List<ValidationMessage> mValidationMessages;

        /**
         * Numer kolejnego komunikatu
         */
        private int mNext;

        /**
         * HashList na znalezione uprawnienia
         */
        private HashMap<String, Boolean> mCheckedPermissions;

        /**
         * Konstruktor
         */
        public DocumentValidator(Context context) {
            // Init runs at once, so the permission flags are read from the configuration now and
            // kept until the next Init.
            mContext = context;
            Init();
        }

        /**
         * @return Listę komunikatów
         */
        public List<ValidationMessage> GetMessages() {
            // Returns the live list, not a copy. Later AddMessage and Init calls change what the
            // caller holds.
            return mValidationMessages;
        }

        /**
         * Dodanie komunikatu do mechanizmu
         *
         * @param element   Element którego dotyczy komunikat
         * @param issueType Typ komunikatu
         * @param issue     Komunikat dla użytkownika
         * @param reason    Informacja dla technika
         * @param e         Exception jaki spowodował powstanie komunikatu
         * @return Numer następnego komunikatu
         */
        public int AddMessage(String element, @ValidationErrorType int issueType, String issue, String reason, Exception e) {
            // Messages are numbered from 1 in the order they are added. Example: the first call
            // after Init stores message 1 and returns 2.
            ValidationMessage vm = new ValidationMessage(mNext, issueType, element, issue, reason, e);
            mValidationMessages.add(vm);
            return ++mNext;
        }

        /**
         * (Re)Inicjalizacja mechanizmu
         */
        public void Init() {
            // The collections are cleared in place rather than replaced, so a list taken earlier
            // from GetMessages is emptied too.
            if (mValidationMessages == null)
                mValidationMessages = new ArrayList<>();
            else
                mValidationMessages.clear();

            if (mCheckedPermissions == null)
                mCheckedPermissions = new HashMap<>();
            else
                mCheckedPermissions.clear();

            //ustawienie uprawnień
            SetPermission(ConfigHelper.getConfig());

            // Numbering restarts at 1 after each Init.
            mNext = 1;
        }

        /**
         * Ustawienie uprawnień do uzyskania danych z mechanizmu uprawnień
         *
         * @param config Konfiguracja
         */
        private void SetPermission(Config config) {
            // Only the two keys put below are cached. CheckPermission reports false for any other
            // key.
            if (config == null)
                config = ConfigHelper.getConfig();

            //konfiguracja i przypisanie bieżących uprawnień
            mCheckedPermissions.put("THLKpdt_enabled", config.checkResources("THLKpdt_enabled"));
            mCheckedPermissions.put("NOTValidateSameDestinations", config.checkResources("NOTValidateSameDestinations"));
        }

        /**
         * Czy pole informacyjne ma być wypełnione w dokumencie
         *
         * @param enumField Pole informacyjne dla THŁ
         * @return Flaga wypełnienia THŁ
         */
        public boolean CheckFieldPermission(int enumField) {
            //główna flaga
            boolean result = true;

            //pole 15 zależy od uprawnienia THLKpdt_enabled
            if (enumField == 15) {
                //ustalenie uprawnienia
                Boolean allow = CheckPermission("THLKpdt_enabled");

                if (allow == null) {
                    result = false;
                    AddMessage("Uprawnienia", ValidationErrorType.WARNING,
                            mContext.getString(R.string.validator_core_permission_not_found, "THLKpdt_enabled"),
                            null, null);
                } else {
                    //jeśli uprawnienia przynoszą rezultat
                    result = allow;
                }
            }

            // Field numbers other than 15 always come back true.
            return result;
        }

        /**
         * Sprawdzenie uprawnienia
         *
         * @param permissionKey Klucz uprawnienia
         * @return Czy uprawnienie zostało zdobyte
         */
        public boolean CheckPermission(String permissionKey) {
            // An empty cache or an unknown key gives false rather than an error, so a permission
            // that was never loaded reads as not granted.
            if (mCheckedPermissions.isEmpty())
                return false;

            if (mCheckedPermissions.containsKey(permissionKey))
                return mCheckedPermissions.get(permissionKey);
            else
                return false;
        }
    }

    /**
     * Typ utworzenia wiadomości
     */
    public static class ValidationMessage {

        /**
         * Identyfikator wiadomości
         */
        private int mNo;

        /**
         * Czy wiadomość jest sukcesem a nie błędem
         */
        private boolean mSuccess;

        /**
         * Czy wiadomośc jest poważnym błędem a nie informacją
         */
        private boolean mSevere;

        /**
         * Element którego dotyczy walidacja
         */
        private String mElement;

        /**
         * Wiadomość połączona a błędem
         */
        private String mIssue;

        /**
         * Sugestia
         */
        private String mReason;

        /**
         * Wiadomość wyjątku
         */
        private String mExceptionMessage;

        /**
         * Konstruktor domyślny
         */
        public ValidationMessage() {
        }

        /**
         * @param no           Unikalny identyfikator komunikatu
         * @param issueType    Typ komunikatu
         * @param element      Nazwa pola/parametru którego dotyczy komunikat
         * @param issue        Komunikat
         * @param reason       Przyczyna
         * @param sourceObject Wyjątek który spowodował powstanie komunikatu
         */
        public ValidationMessage(int no, @ValidationErrorType int issueType, String element, String issue, String reason, Exception sourceObject) {
            // This constructor never marks success. Issue type 1 gives a non-severe message and
            // any other value a severe one.
            mNo = no;

            //typ 1 to błąd niekrytyczny, każdy inny jest krytyczny
            if (issueType != ValidationErrorType.WARNING) {
                mSuccess = false;
                mSevere = true;
            } else {
                mSuccess = false;
                mSevere = false;
            }

            mElement = element;
            mIssue = issue;
            // A null or empty reason is stored as an empty string.
            mReason = TextUtils.isEmpty(reason) ? "" : reason;
            SetException(sourceObject);
        }

        /**
         * Obsługa komunikatu wyjątku
         *
         * @param e Wyjątek
         */
        private void SetException(Exception e) {
            // With no exception the message is an empty string. An exception without a message
            // still leaves null, since getMessage returns null then.
            if (e != null)
                mExceptionMessage = e.getMessage();
            else
                mExceptionMessage = "";
        }

        /**
         * @return Unikalny identyfikator komunikatu
         */
        public int getNo() {
            return mNo;
        }

        /**
         * @param no Unikalny identyfikator komunikatu
         */
        public void setNo(int no) {
            this.mNo = no;
        }

        /**
         * @return Element którego dotyczy walidacja
         */
        public String getElement() {
            return mElement;
        }

        /**
         * @param element Element którego dotyczy walidacja
         */
        public void setElement(String element) {
            this.mElement = element;
        }

        /**
         * @return Wiadomość połączona a błędem
         */
        public String getIssue() {
            return mIssue;
        }

        /**
         * @param issue Wiadomość połączona a błędem
         */
        public void setIssue(String issue) {
            this.mIssue = issue;
        }

        /**
         * @return Sugestia
         */
        public String getReason() {
            return mReason;
        }

        /**
         * @param reason Sugestia
         */
        public void setReason(String reason) {
            this.mReason = reason;
        }

        /**
         * @return Czy wiadomość jest sukcesem a nie błędem
         */
        public boolean isSuccess() {
            return mSuccess;
        }

        /**
         * @param success Czy wiadomość jest sukcesem a nie błędem
         */
        public void setSuccess(boolean success) {
            this.mSuccess = success;
        }

        /**
         * @return Czy wiadomośc jest poważnym błędem a nie informacją
         */
        public boolean isSevere() {
            return mSevere;
        }

        /**
         * @param severe Czy wiadomośc jest poważnym błędem a nie informacją
         */
        public void setSevere(boolean severe) {
            this.mSevere = severe;
        }

        /**
         * @return Wiadomość wyjątku
         */
        public String getExceptionMessage() {
            return mExceptionMessage;
        }

        /**
         * @param exceptionMessage Wiadomość wyjątku
         */
        public void setExceptionMessage(String exceptionMessage) {
            this.mExceptionMessage = exceptionMessage;
        }
    }

}

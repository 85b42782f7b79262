package pl.melrito.railsmobile.coreprovider.enums;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Severity of a validator message: 1 is a warning that does not block, anything else an error.
 */
@IntDef({ValidationErrorType.ERROR, ValidationErrorType.WARNING})
@Retention(RetentionPolicy.SOURCE)
public @interface ValidationErrorType {
    int ERROR = 0;
    int WARNING = 1;
}

/*
 * Connects MainActivity's view fields and click handlers to views found in a source, and returns
 * an unbinder that can later take the click handlers off. bind asks the Finder for each view by
 * resource id, casts it to the field's declared type and stores it on the target. Views with a
 * handler are also recorded in an InnerUnbinder and given a debouncing listener that calls the
 * matching activity method with the clicked view. The caller keeps the returned unbinder and calls
 * unbind when the views are no longer used, which clears those listeners and the target reference.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.melrito.railsmobile.mrailssmt.R;

/**
 * Typed on any MainActivity subclass so the same lookups fill the fields MainActivity declares;
 * those fields must not be private, since bind assigns them directly from this class in the same
 * package.
 */
public class MainActivity$$ViewBinder<T extends pl.melrito.railsmobile.mrailssmt.activities.MainActivity> implements ViewBinder<T> {

    /**
     * Runs the lookups in a fixed order; if a required view is missing or has the wrong type, the
     * Finder throws part-way, so fields and listeners set before that point stay in place and no
     * unbinder is returned.
     */
    @Override
    public Unbinder bind(Finder finderLocal, T target, Object source) {
        // The unbinder is made first so each click-bound view can be recorded on it as soon as it
        // is found; subclasses may supply their own through createUnbinder.
        InnerUnbinder<T> unbinderLocal = createUnbinder(target);

        // Holds the current view whenever a view needs more than a cast into a field, that is,
        // when it is also recorded and given a listener.
        View viewLocal;
        // findRequiredView looks the id up in source and castView converts the result to the field
        // type; the quoted text only labels the error thrown when the id is missing or the view
        // has another type.
        target.workerNameView = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.txtWorkerStatusName, "field 'workerNameView'"),
                R.id.txtWorkerStatusName, "field 'workerNameView'");

        target.locomotiveNameView = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.txtLocomotiveStatusName, "field 'locomotiveNameView'"),
                R.id.txtLocomotiveStatusName, "field 'locomotiveNameView'");

        target.documentNoView = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.txtDocumentNo, "field 'documentNoView'"),
                R.id.txtDocumentNo, "field 'documentNoView'");

        // The R7 button gets no field on the activity; it is looked up only to record it and
        // attach the onR7Click handler.
        viewLocal = finderLocal.findRequiredView(source, R.id.r7Btn, "method 'onR7Click'");

        // Recorded before the listener is attached, so every view that gets a listener is one that
        // unbind will clear.
        unbinderLocal.r7View = viewLocal;
        // Sends clicks on the R7 button to onR7Click; the debouncing base drops rapid repeat
        // clicks.
        viewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onR7Click(view);
            }
        });

        target.routeView = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.txtRoute, "field 'routeView'"),
                R.id.txtRoute, "field 'routeView'");

        target.trainCarsList = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.traincarsList, "field 'trainCarsList'"),
                R.id.traincarsList, "field 'trainCarsList'");

        target.documentStatusView = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.txtDocumentStatus, "field 'documentStatusView'"),
                R.id.txtDocumentStatus, "field 'documentStatusView'");

        target.workerStatusView = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.txtWorkerStatus, "field 'workerStatusView'"),
                R.id.txtWorkerStatus, "field 'workerStatusView'");

        target.locomotiveStatusView = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.txtLocomotiveStatus, "field 'locomotiveStatusView'"),
                R.id.txtLocomotiveStatus, "field 'locomotiveStatusView'");

        target.traincarsStatusView = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.txtTraincarsStatus, "field 'traincarsStatusView'"),
                R.id.txtTraincarsStatus, "field 'traincarsStatusView'");

        target.brakeTestView = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.txtBrakeTest, "field 'brakeTestView'"),
                R.id.txtBrakeTest, "field 'brakeTestView'");

        // Same handling as the R7 button, for the KPH button and onKPHClick.
        viewLocal = finderLocal.findRequiredView(source, R.id.btnKph, "method 'onKPHClick'");

        unbinderLocal.kphView = viewLocal;
        // Sends clicks on the KPH button to onKPHClick; the debouncing base drops rapid repeat
        // clicks.
        viewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onKPHClick(view);
            }
        });

        target.panelIdView = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.panelIdView, "field 'panelIdView'"),
                R.id.panelIdView, "field 'panelIdView'");

        target.wcpIdView = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.wcpIdView, "field 'wcpIdView'"),
                R.id.wcpIdView, "field 'wcpIdView'");

        // Same handling again, for the WCP button and onWcpClick.
        viewLocal = finderLocal.findRequiredView(source, R.id.wcpBtn, "method 'onWcpClick'");

        unbinderLocal.wcpButtonView = viewLocal;
        // Sends clicks on the WCP button to onWcpClick; the debouncing base drops rapid repeat
        // clicks.
        viewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWcpClick(view);
            }
        });

        target.kpdtNoView = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.kpdtNoView, "field 'kpdtNoView'"),
                R.id.kpdtNoView, "field 'kpdtNoView'");

        target.documentInfoTable = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.documentInfoTable, "field 'documentInfoTable'"),
                R.id.documentInfoTable, "field 'documentInfoTable'");

        target.documentInfoImage = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.documentInfoImage, "field 'documentInfoImage'"),
                R.id.documentInfoImage, "field 'documentInfoImage'");

        target.takeLocomotiveButton = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.takeLocomotiveBtn, "field 'takeLocomotiveButton'"),
                R.id.takeLocomotiveBtn, "field 'takeLocomotiveButton'");

        target.passButton = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.passBtn, "field 'passButton'"),
                R.id.passBtn, "field 'passButton'");

        target.r7DocumentButton = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.R7DocumentButton, "field 'r7DocumentButton'"),
                R.id.R7DocumentButton, "field 'r7DocumentButton'");

        target.declareReadinessButtonNew = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.declareReadinessButtonNew, "field 'declareReadinessButtonNew'"),
                R.id.declareReadinessButtonNew, "field 'declareReadinessButtonNew'");

        target.stopButton = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.stopButton, "field 'stopButton'"),
                R.id.stopButton, "field 'stopButton'");

        target.endButton = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.endButton, "field 'endButton'"),
                R.id.endButton, "field 'endButton'");

        target.startButton = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.startButton, "field 'startButton'"),
                R.id.startButton, "field 'startButton'");

        target.startDriveButton = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.startDriveButton, "field 'startDriveButton'"),
                R.id.startDriveButton, "field 'startDriveButton'");

        target.loadingButton = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.loadingButton, "field 'loadingButton'"),
                R.id.loadingButton, "field 'loadingButton'");

        target.unloadingButton = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.unloadingButton, "field 'unloadingButton'"),
                R.id.unloadingButton, "field 'unloadingButton'");

        target.startTrainRealizationButton = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.startTrainRealizationBtn, "field 'startTrainRealizationButton'"),
                R.id.startTrainRealizationBtn, "field 'startTrainRealizationButton'");

        target.declareReadinessButton = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.declareReadinessButton, "field 'declareReadinessButton'"),
                R.id.declareReadinessButton, "field 'declareReadinessButton'");

        target.r7DocumentFromServerButton = finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.R7DocumentFromServerButton, "field 'r7DocumentFromServerButton'"),
                R.id.R7DocumentFromServerButton, "field 'r7DocumentFromServerButton'");

        // From here on each button is both an activity field and a click source, so a single
        // lookup feeds the cast, the unbinder record and the listener; the description names both
        // the field and the method for the error text.
        viewLocal = finderLocal.findRequiredView(source, R.id.createWcpWorktimeButton, "field 'createWcpWorktimeButton' and method 'createWcpWorktimeClick'");
        target.createWcpWorktimeButton = finderLocal.castView(viewLocal,
                R.id.createWcpWorktimeButton, "field 'createWcpWorktimeButton'");

        unbinderLocal.createWcpWorktimeView = viewLocal;
        viewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.createWcpWorktimeClick(view);
            }
        });

        // The panel, KPDT, WCP and document clear buttons below follow the same field-plus-handler
        // pattern, each with its own unbinder slot.
        viewLocal = finderLocal.findRequiredView(source, R.id.panelClearButton, "field 'panelClearButton' and method 'onPanelClearButtonClick'");
        target.panelClearButton = finderLocal.castView(viewLocal,
                R.id.panelClearButton, "field 'panelClearButton'");

        unbinderLocal.panelClearView = viewLocal;
        viewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPanelClearButtonClick(view);
            }
        });

        viewLocal = finderLocal.findRequiredView(source, R.id.kpdtClearButton, "field 'kpdtClearButton' and method 'onKpdtClearButtonClick'");
        target.kpdtClearButton = finderLocal.castView(viewLocal,
                R.id.kpdtClearButton, "field 'kpdtClearButton'");

        unbinderLocal.kpdtClearView = viewLocal;
        viewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onKpdtClearButtonClick(view);
            }
        });

        viewLocal = finderLocal.findRequiredView(source, R.id.wcpClearButton, "field 'wcpClearButton' and method 'onWcpClearButtonClick'");
        target.wcpClearButton = finderLocal.castView(viewLocal,
                R.id.wcpClearButton, "field 'wcpClearButton'");

        unbinderLocal.wcpClearView = viewLocal;
        viewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWcpClearButtonClick(view);
            }
        });

        // Last binding; adding another clicked view means adding an InnerUnbinder field and
        // including it in the array that unbind loops over.
        viewLocal = finderLocal.findRequiredView(source, R.id.documentClearButton, "field 'documentClearButton' and method 'onDocumentClearButtonClick'");
        target.documentClearButton = finderLocal.castView(viewLocal,
                R.id.documentClearButton, "field 'documentClearButton'");

        unbinderLocal.documentClearView = viewLocal;
        viewLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDocumentClearButtonClick(view);
            }
        });

        // The returned unbinder is the only handle that can remove these listeners; until unbind
        // runs, the listeners keep target reachable through the views.
        return unbinderLocal;
    }

    /**
     * Override point for subclasses that need a different InnerUnbinder; the default just wraps
     * target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the views that received click listeners plus the target; bind fills the view fields
     * directly after construction.
     */
    public static class InnerUnbinder<T extends MainActivity> implements Unbinder {

        /**
         * Set to null by unbind so the unbinder stops holding the activity.
         */
        private T target;

        /**
         * Each view slot stays null until bind records that button, and unbind skips null slots.
         */
        View r7View;

        View stationsView;

        View kphView;

        View wcpButtonView;

        View createWcpWorktimeView;

        View panelClearView;

        View kpdtClearView;

        View wcpClearView;

        View documentClearView;

        /**
         * Protected, so outside this package only subclasses can create one; bind gets its
         * instance through createUnbinder.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Takes the click listeners off the recorded views and drops the target.
         */
        @Override
        public void unbind() {
            // Collects every slot in one array for a single loop; a new slot left out of this list
            // would keep its listener after unbind.
            View[] views = {r7View, stationsView, kphView, wcpButtonView, createWcpWorktimeView, panelClearView, kpdtClearView, wcpClearView, documentClearView};
            for (View view : views) {
                // Skips any slot that bind did not fill.
                if (view != null) {
                    view.setOnClickListener(null);
                }
            }
            // Because only listeners and this field are cleared, calling unbind a second time just
            // sets the same listeners to null again.
            target = null;
        }
    }
}

package pl.melrito.railsmobile.mrailssmt.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.melrito.railsmobile.mrailssmt.R;

/**
 * Fills MainActivity's view fields by resource id and attaches click listeners for the annotated
 * handlers.
 */
public class MainActivity$$ViewBinder<T extends pl.melrito.railsmobile.mrailssmt.activities.MainActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finderLocal, T target, Object source) {
        // Created first so each clickable view can be recorded on it as soon as it is found.
        MainActivity$$ViewBinder$InnerUnbinder<T> unbinderLocal = createUnbinder(target);

        // Reused for views that need both a field and a listener, so it is found only once.
        View viewLocal;
        // Fields are assigned in order, so an exception partway leaves the earlier fields already
        // set.
        target.workerTextView = (android.widget.TextView) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.workerTV, "field 'workerTextView'"),
                R.id.workerTV, "field 'workerTextView'");

        target.locomotiveTV = (android.widget.TextView) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.locomotiveTV, "field 'locomotiveTV'"),
                R.id.locomotiveTV, "field 'locomotiveTV'");

        // The description names both the field and the method, so a missing view reports both
        // uses.
        viewLocal = finderLocal.findRequiredView(source, R.id.documentTV, "field 'documentNoTextView' and method 'onR7Click'");
        target.documentNoTextView = (android.widget.TextView) finderLocal.castView(viewLocal,
                R.id.documentTV, "field 'documentNoTextView'");

        // Recorded before the listener is attached, so the unbinder holds every view that has a
        // listener.
        unbinderLocal.documentView = viewLocal;
        viewLocal.setOnClickListener(new MainActivity$$ViewBinder$1(this, target));

        // Shares onR7Click with the document view; each still gets its own listener instance.
        viewLocal = finderLocal.findRequiredView(source, R.id.stationsTV, "field 'stationsTextView' and method 'onR7Click'");
        target.stationsTextView = (android.widget.TextView) finderLocal.castView(viewLocal,
                R.id.stationsTV, "field 'stationsTextView'");

        unbinderLocal.stationsView = viewLocal;
        viewLocal.setOnClickListener(new MainActivity$$ViewBinder$2(this, target));

        target.traincarsListView = (android.widget.ListView) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.traincarsListView, "field 'traincarsListView'"),
                R.id.traincarsListView, "field 'traincarsListView'");

        target.documentStatusTextView = (android.widget.TextView) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.documentStatusTV, "field 'documentStatusTextView'"),
                R.id.documentStatusTV, "field 'documentStatusTextView'");

        target.workerStatusTextView = (android.widget.TextView) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.workerStatusTV, "field 'workerStatusTextView'"),
                R.id.workerStatusTV, "field 'workerStatusTextView'");

        target.locomotiveStatusTextView = (android.widget.TextView) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.locomotiveStatusTV, "field 'locomotiveStatusTextView'"),
                R.id.locomotiveStatusTV, "field 'locomotiveStatusTextView'");

        // Though the id is a button id, castView accepts any TextView subclass, Button included.
        target.traincarsStatusTextView = (android.widget.TextView) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.traincarsStatusBtn, "field 'traincarsStatusTextView'"),
                R.id.traincarsStatusBtn, "field 'traincarsStatusTextView'");

        // Bound to onKPHClick rather than an R7 handler, despite sitting next to the document
        // views.
        viewLocal = finderLocal.findRequiredView(source, R.id.BTCDocumentTV, "field 'btcDocumentTextView' and method 'onKPHClick'");
        target.btcDocumentTextView = (android.widget.TextView) finderLocal.castView(viewLocal,
                R.id.BTCDocumentTV, "field 'btcDocumentTextView'");

        unbinderLocal.btcDocumentView = viewLocal;
        viewLocal.setOnClickListener(new MainActivity$$ViewBinder$3(this, target));

        target.panelTextView = (android.widget.TextView) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.panelTV, "field 'panelTextView'"),
                R.id.panelTV, "field 'panelTextView'");

        viewLocal = finderLocal.findRequiredView(source, R.id.wcpTV, "field 'wcpTextView' and method 'onWcpClick'");
        target.wcpTextView = (android.widget.TextView) finderLocal.castView(viewLocal,
                R.id.wcpTV, "field 'wcpTextView'");

        unbinderLocal.wcpView = viewLocal;
        viewLocal.setOnClickListener(new MainActivity$$ViewBinder$4(this, target));

        target.kpdtTextView = (android.widget.TextView) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.kpdtTV, "field 'kpdtTextView'"),
                R.id.kpdtTV, "field 'kpdtTextView'");

        target.traincarsTableLayout = (android.widget.TableLayout) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.traincarsLayout, "field 'traincarsTableLayout'"),
                R.id.traincarsLayout, "field 'traincarsTableLayout'");

        target.traincarImage = (android.widget.ImageView) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.traincarImage, "field 'traincarImage'"),
                R.id.traincarImage, "field 'traincarImage'");

        // Plain field bindings, with no listener; their click handling is set up elsewhere, if at
        // all.
        target.takeLocomotiveBtn = (android.widget.Button) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.smtTakeLocomotiveBtn, "field 'takeLocomotiveBtn'"),
                R.id.smtTakeLocomotiveBtn, "field 'takeLocomotiveBtn'");

        target.passLocomotiveBtn = (android.widget.Button) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.smtPassBtn, "field 'passLocomotiveBtn'"),
                R.id.smtPassBtn, "field 'passLocomotiveBtn'");

        target.r7DocumentBtn = (android.widget.Button) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.smtDocumentBtn, "field 'r7DocumentBtn'"),
                R.id.smtDocumentBtn, "field 'r7DocumentBtn'");

        target.smtBtcDocumentBtn = (android.widget.Button) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.smtBtcDocumentBtn, "field 'smtBtcDocumentBtn'"),
                R.id.smtBtcDocumentBtn, "field 'smtBtcDocumentBtn'");

        target.smtStopBtn = (android.widget.Button) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.smtStopBtn, "field 'smtStopBtn'"),
                R.id.smtStopBtn, "field 'smtStopBtn'");

        target.smtEndBtn = (android.widget.Button) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.smtEndBtn, "field 'smtEndBtn'"),
                R.id.smtEndBtn, "field 'smtEndBtn'");

        target.smtStartWorkBtn = (android.widget.Button) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.smtStartBtn, "field 'smtStartWorkBtn'"),
                R.id.smtStartBtn, "field 'smtStartWorkBtn'");

        target.smtStartDriveBtn = (android.widget.Button) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.smtStartDriveBtn, "field 'smtStartDriveBtn'"),
                R.id.smtStartDriveBtn, "field 'smtStartDriveBtn'");

        target.smtLoadingBtn = (android.widget.Button) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.smtLoadingBtn, "field 'smtLoadingBtn'"),
                R.id.smtLoadingBtn, "field 'smtLoadingBtn'");

        target.smtUnloadingBtn = (android.widget.Button) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.smtUnloadingBtn, "field 'smtUnloadingBtn'"),
                R.id.smtUnloadingBtn, "field 'smtUnloadingBtn'");

        target.smtStartTrainRealizationBtn = (android.widget.Button) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.smtStartTrainRealizationBtn, "field 'smtStartTrainRealizationBtn'"),
                R.id.smtStartTrainRealizationBtn, "field 'smtStartTrainRealizationBtn'");

        target.smtDeclareReadinessBtn = (android.widget.Button) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.smtDeclareReadinessBtn, "field 'smtDeclareReadinessBtn'"),
                R.id.smtDeclareReadinessBtn, "field 'smtDeclareReadinessBtn'");

        target.r7DocumentFromServerBtn = (android.widget.Button) finderLocal.castView(
                finderLocal.findRequiredView(source, R.id.smtDocumentFromServerBtn, "field 'r7DocumentFromServerBtn'"),
                R.id.smtDocumentFromServerBtn, "field 'r7DocumentFromServerBtn'");

        // From here on each button has both a field and a listener, so each also gets an unbinder
        // entry.
        viewLocal = finderLocal.findRequiredView(source, R.id.createWcpWorktimeBtn, "field 'createWcpWorktimeBtn' and method 'createWcpWorktimeClick'");
        target.createWcpWorktimeBtn = (android.widget.Button) finderLocal.castView(viewLocal,
                R.id.createWcpWorktimeBtn, "field 'createWcpWorktimeBtn'");

        unbinderLocal.createWcpWorktimeView = viewLocal;
        viewLocal.setOnClickListener(new MainActivity$$ViewBinder$5(this, target));

        viewLocal = finderLocal.findRequiredView(source, R.id.panelClearBtn, "field 'panelClearBtn' and method 'onPanelClearButtonClick'");
        target.panelClearBtn = (android.widget.Button) finderLocal.castView(viewLocal,
                R.id.panelClearBtn, "field 'panelClearBtn'");

        unbinderLocal.panelClearView = viewLocal;
        viewLocal.setOnClickListener(new MainActivity$$ViewBinder$6(this, target));

        viewLocal = finderLocal.findRequiredView(source, R.id.kpdtClearBtn, "field 'kpdtClearBtn' and method 'onKpdtClearButtonClick'");
        target.kpdtClearBtn = (android.widget.Button) finderLocal.castView(viewLocal,
                R.id.kpdtClearBtn, "field 'kpdtClearBtn'");

        unbinderLocal.kpdtClearView = viewLocal;
        viewLocal.setOnClickListener(new MainActivity$$ViewBinder$7(this, target));

        viewLocal = finderLocal.findRequiredView(source, R.id.wcpClearBtn, "field 'wcpClearBtn' and method 'onWcpClearButtonClick'");
        target.wcpClearBtn = (android.widget.Button) finderLocal.castView(viewLocal,
                R.id.wcpClearBtn, "field 'wcpClearBtn'");

        unbinderLocal.wcpClearView = viewLocal;
        viewLocal.setOnClickListener(new MainActivity$$ViewBinder$8(this, target));

        viewLocal = finderLocal.findRequiredView(source, R.id.documentClearBtn, "field 'documentClearBtn' and method 'onDocumentClearButtonClick'");
        target.documentClearBtn = (android.widget.Button) finderLocal.castView(viewLocal,
                R.id.documentClearBtn, "field 'documentClearBtn'");

        unbinderLocal.documentClearView = viewLocal;
        viewLocal.setOnClickListener(new MainActivity$$ViewBinder$9(this, target));

        // The caller keeps this to release the recorded views later.
        return unbinderLocal;
    }

    /**
     * Protected so a subclass can return its own InnerUnbinder subtype.
     */
    protected MainActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new MainActivity$$ViewBinder$InnerUnbinder<>(target);
    }
}

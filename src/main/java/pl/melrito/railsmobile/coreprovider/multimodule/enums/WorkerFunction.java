package pl.melrito.railsmobile.coreprovider.multimodule.enums;

/**
 * Role filter of the worker picker; each role maps to bits of the worker's Function.
 */
public enum WorkerFunction {
    LocomotiveDriver,
    Auditor,
    All,
    KPHTestExecutionBy
}

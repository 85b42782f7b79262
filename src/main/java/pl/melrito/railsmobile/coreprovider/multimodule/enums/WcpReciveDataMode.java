package pl.melrito.railsmobile.coreprovider.multimodule.enums;

/**
 * What the WCP module is asked to do with a request from this app.
 */
public enum WcpReciveDataMode {
    CreateCurrentWCP,
    CreateCurrentWCPWorktime,
    PreviewCurrentWCP
}

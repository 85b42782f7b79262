package pl.melrito.railsmobile.coreprovider.activities;

class BaseMenuActivity$1$1 implements Runnable {
  final BaseMenuActivity$1 receiver;

  BaseMenuActivity$1$1(BaseMenuActivity$1 receiver) {
    this.receiver = receiver;
  }
  
  @Override
  public void run() {
    // Refreshes the menu items of the activity held by the send-document receiver.
    this.receiver.activity.updateMenuItems();
  }
}

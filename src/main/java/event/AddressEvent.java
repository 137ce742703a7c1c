package event;

/** An event of the onboarding forms on the event bus: its type (5 a form grew, 6 refresh the to-do list) and a value. */
public class AddressEvent {
    public final int type;
    public int value;

    public AddressEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

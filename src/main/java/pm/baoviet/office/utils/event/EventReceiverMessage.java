/*
 * Holds one Message in a final field that only the constructor sets; getMessage is the only way to
 * read it, and there is no setter.
 */
package pm.baoviet.office.utils.event;

import pm.baoviet.office.data.model.Message;

/**
 * A chat message that came in through the socket. Java, because its readers take it both as
 * event.message and as event.getMessage().
 */
public class EventReceiverMessage {
    private final Message message;

    public EventReceiverMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}

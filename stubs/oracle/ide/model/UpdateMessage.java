/* Stand-in for JDeveloper's oracle.ide.model.UpdateMessage: what changed in an observed object. */
package oracle.ide.model;

public class UpdateMessage {
    public static final int OBJECT_OPENED = 1;
    public static final int OBJECT_CLOSING = 2;
    public static final int OBJECT_CLOSED = 3;
    public static final int OBJECT_RENAMED = 4;
    public static final int CHILD_ADDED = 6;
    public static final int CHILD_REMOVED = 7;
    public static final int CHILD_RENAMED = 8;
    public static final int PROPERTY_SET = 9;
    public static final int STRUCTURE_CHANGED = 10;
    public static final int ATTRIBUTE_CHANGED = 11;

    public UpdateMessage(int messageID) {
        _messageID = messageID;
    }

    public int getMessageID() {
        return _messageID;
    }

    private final int _messageID;
}

// Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 (no registry serves room-rxjava2): a query for a Single found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}

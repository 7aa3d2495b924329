// Stand-in for greenDAO 2.2's DaoException: the unchecked error of the database layer.
package de.greenrobot.dao;

public class DaoException extends RuntimeException {
    public DaoException(String message) {
        super(message);
    }
}

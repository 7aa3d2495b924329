package de.meldalio.tr064communication.device.response;

/**
 * Result that carries one entity of any type. The raw response and error stay null.
 */
public class GenericResponse<T> extends BaseResponse {

    private T entity;

    public GenericResponse(T entity) {
        this.entity = entity;
    }

    public T getEntity() {
        return entity;
    }
}

/*
 * Common persistence contract for one entity type T with a Serializable key PK, which each
 * entity-specific DAO interface here extends.
 */
package dao;

import java.io.Serializable;
import java.util.List;

public interface GenericDAO<T, PK extends Serializable> {

    public T persistir(T entity);

    public T  selecionarPorId(PK id, boolean lock);

    List<T> selecionarTodos();

    public List<T> selecionarPorExemplo(T exampleInstance, String... excludeProperty);

    public void apagar(T entity);
}

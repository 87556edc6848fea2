/*
 * Base for every JPA DAO here: the constructor resolves the entity class from the subclass's
 * generic superclass, and every operation runs on one static EntityManager shared by all DAO
 * instances. init() fills the shared factory and manager from the leilao persistence unit; close()
 * closes both and nulls them, so the DAOs cannot reach the database again until init() runs once
 * more. Writes and locked reads open and commit their own transaction on that shared manager,
 * while plain reads and criteria queries run without one.
 */
package dao.jdbc;

import dao.GenericDAO;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.LockModeType;
import javax.persistence.Persistence;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceUnit;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Example;
import org.hibernate.ejb.HibernateEntityManager;

public abstract class GenericEJB3DAO<T, ID extends Serializable> implements GenericDAO<T, ID> {

    /**
     * Entity class resolved once in the constructor and used by every find and query.
     */
    private Class<T> entityBeanType;
    
    /**
     * Static, so shared by all DAO instances of every subclass; set by init() and nulled by
     * close().
     */
    @PersistenceContext
    private static EntityManager em;
    @PersistenceUnit(unitName = "leilao")
    private static EntityManagerFactory emf;


    public GenericEJB3DAO() {
        // Only works for a subclass naming concrete type arguments: JDBCLoteDAO extends
        // GenericEJB3DAO<Lote, Integer> gives Lote.class, while a raw subclass makes the
        // ParameterizedType cast throw ClassCastException.
        this.entityBeanType = (Class<T>) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];           
    }

    public static void init() {
        try {
            emf = Persistence.createEntityManagerFactory("leilao");
            em = emf.createEntityManager();
        } catch (Exception e) {
            // Any failure is logged and rethrown as IllegalStateException with the cause kept, so
            // startup stops instead of leaving the DAOs without a manager.
            System.out.println("Não conseguiu acessar o Banco no metodo init() " + e);
            e.printStackTrace();
            throw new IllegalStateException("Não conseguiu acessar o Banco no metodo init()", e);
        }
    }

    public static void close() {
        // Each is closed only if present, so calling close() before init() or twice does not throw
        // here.
        if (em != null) {
            em.close();
        }
        if (emf != null) {
            emf.close();
        }
        emf = null;
        em = null;
    }

    public static EntityManager getEntityManager(){
        return em;
    }

    public Class<T> getEntityBeanType() {
        return entityBeanType;
    }

    @Override
    public T  selecionarPorId(ID id, boolean lock) {
        T entity;

        // With lock, find and the PESSIMISTIC_WRITE lock run in a transaction of their own that
        // commits at once, so the row lock lasts only until that commit; a missing id skips
        // locking and returns null.
        if (lock) {
          EntityTransaction et = em.getTransaction();
          et.begin();
          entity = em.find(getEntityBeanType(), id);
          if (entity != null) {
            em.lock(entity, LockModeType.PESSIMISTIC_WRITE);
          }
          et.commit();
        } else {
          entity = em.find(getEntityBeanType(), id);
        }
        return entity;
    }

    @Override
    public List<T> selecionarTodos() {
        // The JPQL uses the fully qualified class name, e.g. from model.Lote; with no order by,
        // row order is not fixed.
        return em.createQuery("from " + getEntityBeanType().getName()).getResultList();
    }

    @Override
    public List<T> selecionarPorExemplo(T exampleInstance, String... excludeProperty) {
        // Works only while the shared manager is a HibernateEntityManager; the example's null
        // properties and every name in excludeProperty are left out of the match.
        Criteria crit = ((HibernateEntityManager)em).getSession().createCriteria(getEntityBeanType());
        Example example = Example.create(exampleInstance);
        for (String exclude : excludeProperty) {
          example.excludeProperty(exclude);
        }
        crit.add(example);
        return crit.list();
    }

    @Override
    public T persistir(T entity) {
        EntityTransaction et = em.getTransaction();
        try {
          et.begin();
          // Callers must use the returned object: for a new or detached entity merge gives a
          // different, managed instance holding any generated id. If merge or commit throws, the
          // finally block rolls back the still-active transaction before the exception propagates.
          entity = em.merge(entity);
          et.commit();

        } finally {
            if(et.isActive()) {
                et.rollback();
            }
        }

        return entity;
    }

    @Override
    public void apagar(T entity) {
        EntityTransaction et = em.getTransaction();
        et.begin();
        // remove accepts only a managed entity, so a detached one is first merged into the shared
        // manager.
        em.remove(em.contains(entity) ? entity : em.merge(entity));
        et.commit();
    }

    public void flush() {
      em.flush();
    }

    public void clear() {
      // Because em is static, this detaches the entities loaded through every DAO, not only this
      // entity type.
      em.clear();
    }

    /**
     * All given criteria are ANDed; with none, every row of the entity is returned.
     */
    protected List<T> findByCriteria(Criterion... criterion) {
        Session session = ((HibernateEntityManager)em).getSession();
        Criteria crit = session.createCriteria(getEntityBeanType());
        for (Criterion c : criterion) {
          crit.add(c);
        }
        return crit.list();
    }
}

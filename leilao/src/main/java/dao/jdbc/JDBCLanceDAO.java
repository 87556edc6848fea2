/*
 * Lists Lance rows whose licitante or lote equals the given entity, with the entity name taken
 * from the resolved class.
 */
package dao.jdbc;

import dao.LanceDAO;

import java.util.List;

import model.Lance;
import model.Lote;
import model.Usuario;

public class JDBCLanceDAO extends GenericEJB3DAO<Lance, Integer> implements LanceDAO {
	
    @Override
    public List<Lance> selecionarPorLicitante(Usuario licitante) {
        // A licitante with no Lance gives an empty list.
        return getEntityManager().createQuery(
            "select lance from " + getEntityBeanType().getName() + " lance" +
            " where lance.licitante = :licitante")
            .setParameter("licitante", licitante)
            .getResultList();
    }
 
    @Override
    public List<Lance> selecionarPorLote(Lote lote) {
        return getEntityManager().createQuery(
            "select lance from " + getEntityBeanType().getName() + " lance" +
            " where lance.lote = :lote")
            .setParameter("lote", lote)
            .getResultList();
    }
}

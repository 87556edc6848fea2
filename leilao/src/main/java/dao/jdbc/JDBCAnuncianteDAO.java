/*
 * Looks up one Anunciante by cnpj with a parameterized JPQL query on the shared EntityManager.
 */
package dao.jdbc;

import dao.AnuncianteDAO;

import java.util.List;

import model.Anunciante;

public class JDBCAnuncianteDAO extends GenericEJB3DAO<Anunciante, Integer> implements AnuncianteDAO {

    @Override
    public Anunciante selecionarPorCNPJ(String cnpj) {
        List<Anunciante> lista = getEntityManager()
            .createQuery(
                "select anunciante from " + getEntityBeanType().getName() + " anunciante" +
                " where anunciante.cnpj = :cnpj")
            .setParameter("cnpj", cnpj)
            .getResultList();

        Anunciante anunciante = null;

        // When several rows share the cnpj only the first returned is used; with none, null is
        // returned.
        if(lista.size() > 0) {
            anunciante = lista.get(0);	
        }

        return anunciante;
    }
}

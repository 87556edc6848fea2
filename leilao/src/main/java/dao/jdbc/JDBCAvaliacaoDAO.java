/*
 * Lists the Avaliacao rows of one avaliado with a parameterized JPQL query.
 */
package dao.jdbc;

import dao.AvaliacaoDAO;

import java.util.List;

import model.Avaliacao;

public class JDBCAvaliacaoDAO extends GenericEJB3DAO<Avaliacao, Integer> implements AvaliacaoDAO {
    
    @Override
    public List<Avaliacao> selecionarPorAvaliadoId(int avaliadoId) {
        // The query follows avaliado to its id, so callers pass only the number; an id without
        // matches yields an empty list.
        List<Avaliacao> lista =
            getEntityManager().createQuery(
                "select avaliacao from " + getEntityBeanType().getName() + " avaliacao" +
                " where avaliacao.avaliado.id = :avaliadoId")
            .setParameter("avaliadoId", avaliadoId)
            .getResultList();
   
        return lista;
    }
}

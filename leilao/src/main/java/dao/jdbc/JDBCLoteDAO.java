/*
 * Lists the Lote rows belonging to one Leilao with a parameterized JPQL query on the shared
 * EntityManager; a Leilao without Lote gives an empty list.
 */
package dao.jdbc;

import dao.LoteDAO;

import java.util.List;

import model.Leilao;
import model.Lote;

public class JDBCLoteDAO extends GenericEJB3DAO<Lote, Integer> implements LoteDAO {
    
    @Override
    public List<Lote> selecionarPorLeilao(Leilao leilao) {
		
        List<Lote> listaLote =  getEntityManager().createQuery(
			"select lote from " + getEntityBeanType().getName() + " lote" +
			" where lote.leilao = :leilao")
                    .setParameter("leilao", leilao)
                    .getResultList();
                    
        return listaLote; 
    }

}

/*
 * Returns every Mensagem attached to a given Lote via a parameterized JPQL query; with no order
 * by, the sequence of messages is not fixed.
 */
package dao.jdbc;

import dao.MensagemDAO;

import java.util.List;

import model.Lote;
import model.Mensagem;

public class JDBCMensagemDAO extends GenericEJB3DAO<Mensagem, Integer> implements MensagemDAO {

    @Override
    public List<Mensagem> selecionarTodosDoLote(Lote lote) {
        return getEntityManager().createQuery(
            "select mensagem from " + getEntityBeanType().getName() + " mensagem" +
            " where mensagem.lote = :lote")
            .setParameter("lote", lote)
            .getResultList();
    }

}

/*
 * Adds to the generic Lote operations a query by Leilao.
 */
package dao;

import java.util.List;

import model.Leilao;
import model.Lote;

public interface LoteDAO extends GenericDAO<Lote, Integer> {
    
    public List<Lote> selecionarPorLeilao(Leilao leilao);
}

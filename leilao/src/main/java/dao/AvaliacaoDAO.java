/*
 * Adds to the generic Avaliacao operations a query by the avaliado id.
 */
package dao;

import java.util.List;

import model.Avaliacao;

public interface AvaliacaoDAO extends GenericDAO<Avaliacao, Integer> {
    
    public List<Avaliacao> selecionarPorAvaliadoId(int avaliadoId);
    
}

/*
 * Adds to the generic Mensagem operations a query by Lote.
 */
package dao;

import java.util.List;

import model.Lote;
import model.Mensagem;

public interface MensagemDAO extends GenericDAO<Mensagem, Integer> {
    
    public List<Mensagem> selecionarTodosDoLote(Lote lote);
}

/*
 * Adds to the generic Lance operations queries by licitante and by Lote.
 */
package dao;

import java.util.List;

import model.Lance;
import model.Lote;
import model.Usuario;

public interface LanceDAO extends GenericDAO<Lance, Integer> {
    
    public List<Lance> selecionarPorLicitante(Usuario licitante);
    
    public List<Lance> selecionarPorLote(Lote lote);
}

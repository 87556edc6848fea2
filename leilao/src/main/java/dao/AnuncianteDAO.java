/*
 * Adds a CNPJ lookup to the generic Anunciante persistence operations.
 */
package dao;

import model.Anunciante;

public interface AnuncianteDAO extends GenericDAO<Anunciante, Integer> {
    
    public Anunciante selecionarPorCNPJ(String cnpj);
}

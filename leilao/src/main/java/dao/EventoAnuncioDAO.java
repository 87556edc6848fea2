/*
 * Persistence contract for EventoAnuncio: lists one Anunciante's events and gives two
 * per-Anunciante counts, by click and by view.
 */
package dao;

import java.util.List;

import model.Anunciante;
import model.EventoAnuncio;

public interface EventoAnuncioDAO extends GenericDAO<EventoAnuncio, Integer> {
    
    public List<EventoAnuncio> selecionarPorAnunciante(Anunciante anunciante);
    
    public int selecionarPorEventoClique(Anunciante anunciante);
    
    public int selecionarPorEventoVisualizacao(Anunciante anunciante);
}

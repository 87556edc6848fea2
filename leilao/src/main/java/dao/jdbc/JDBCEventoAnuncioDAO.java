/*
 * Reads EventoAnuncio rows for one Anunciante: the full list of its events, and two counts that
 * differ only in the tipoEvento filtered on, 2 in selecionarPorEventoClique and 1 in
 * selecionarPorEventoVisualizacao. All three queries name the entity EventoAnuncio directly and
 * bind the Anunciante as a parameter.
 */
package dao.jdbc;

import dao.EventoAnuncioDAO;

import java.util.List;

import javax.persistence.Query;

import model.Anunciante;
import model.EventoAnuncio;

public class JDBCEventoAnuncioDAO extends GenericEJB3DAO<EventoAnuncio, Integer> implements EventoAnuncioDAO {

    @Override
    public List<EventoAnuncio> selecionarPorAnunciante(Anunciante anunciante) {
        Query q = getEntityManager().createQuery("SELECT ea FROM EventoAnuncio ea WHERE ea.anunciante = :anunciante").setParameter("anunciante", anunciante);
        return q.getResultList();
    }

    @Override
    public int selecionarPorEventoClique(Anunciante anunciante) {
        // COUNT(*) yields a Long, narrowed to int by intValue, so a total above Integer.MAX_VALUE
        // would wrap to a negative number.
        Query query = getEntityManager().createQuery("SELECT COUNT(*) FROM EventoAnuncio ea WHERE ea.tipoEvento = 2 AND ea.anunciante = :anunciante").setParameter("anunciante", anunciante);

        Long qtdeCliques = null;
        List list = query.getResultList();
        if (list.size() > 0) {
            qtdeCliques = (Long) list.get(0);
        }

        return qtdeCliques.intValue();
    }

    @Override
    public int selecionarPorEventoVisualizacao(Anunciante anunciante) {
        Query query = getEntityManager().createQuery("SELECT COUNT(*) FROM EventoAnuncio ea WHERE ea.tipoEvento = 1 AND ea.anunciante = :anunciante").setParameter("anunciante", anunciante);

        Long qtdeVisualizacoes = null;
        List list = query.getResultList();
        if (list.size() > 0) {
            qtdeVisualizacoes = (Long) list.get(0);
        }

        return qtdeVisualizacoes.intValue();
    }
}

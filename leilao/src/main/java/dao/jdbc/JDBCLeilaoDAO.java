/*
 * Serves Leilao queries from two sources: JPQL on the shared EntityManager for the owner and
 * named-query lookups, and a Lucene index, reached through SearchEngine, for keyword search. Each
 * keyword hit costs one unlocked find, and results keep the order of the hits.
 */
package dao.jdbc;

import dao.LeilaoDAO;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import model.Leilao;
import model.Usuario;

import org.apache.lucene.document.Document;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.search.Hit;
import org.apache.lucene.search.Hits;

import search.SearchEngine;

public class JDBCLeilaoDAO extends GenericEJB3DAO<Leilao, Integer> implements LeilaoDAO {

    @Override
    public List<Leilao> selecionarPorDono(Usuario usuario) {
        return getEntityManager().createQuery(
                        "select leilao from " + 
                        getEntityBeanType().getName() + " leilao" +
                        " where leilao.responsavel = :usuario")
                .setParameter("usuario", usuario)
                .getResultList();
    }

    @Override
    public List<Leilao> selecionarPorPalavraChave(String padrao) throws IOException, ParseException{
        List<Leilao> listaLeiloes = new LinkedList<Leilao>();
        SearchEngine searchEngine = new SearchEngine();

        // The pattern goes to SearchEngine unchanged, and its IOException and ParseException reach
        // the caller. A non-numeric id in the index stops the loop with NumberFormatException, and
        // an id whose row is gone adds null to the list.
        Hits hits = searchEngine.performSearch(padrao);
        for (Iterator iter = hits.iterator(); iter.hasNext();) {
            Hit hit = (Hit) iter.next();
            Document doc = hit.getDocument();

            // o indice guarda apenas o id; o leilao e carregado do banco
            listaLeiloes.add(selecionarPorId(Integer.parseInt(doc.get("id")), false));
        }
        return listaLeiloes;
    }

    @Override
    public List<Leilao> selecionarQuentes() {
        EntityManager em = getEntityManager();
        // The JPQL comes from the named query Leilao.selecionarQuentes, so this name must match
        // the one declared for the Leilao entity.
        Query q = em.createNamedQuery("Leilao.selecionarQuentes");
        
        return q.getResultList();
    }
}

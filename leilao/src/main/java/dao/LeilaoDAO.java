/*
 * Adds Leilao queries by owner, by keyword and for the quentes list; the keyword search can fail
 * with IOException or a Lucene ParseException.
 */
package dao;

import java.io.IOException;
import java.util.List;

import model.Leilao;
import model.Usuario;

import org.apache.lucene.queryParser.ParseException;

public interface LeilaoDAO extends GenericDAO<Leilao, Integer> {
    
    List<Leilao> selecionarPorDono(Usuario usuario);
    
    List<Leilao> selecionarPorPalavraChave(String padrao) throws IOException, ParseException;
    
    List<Leilao> selecionarQuentes();
}

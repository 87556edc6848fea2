/*
 * Implements the DAO factory by building one instance of each JPA DAO in the constructor and
 * returning those same instances from every getter. Being abstract, it is used through a subclass.
 * The DAOs it returns reach the database through the static EntityManager of GenericEJB3DAO, which
 * init() fills, so every factory shares one persistence context.
 */
package dao.jdbc;

import dao.AnuncianteDAO;
import dao.AvaliacaoDAO;
import dao.EventoAnuncioDAO;
import dao.IDAOFactory;
import dao.LanceDAO;
import dao.LeilaoDAO;
import dao.LoteDAO;
import dao.MensagemDAO;
import dao.UsuarioDAO;

public abstract class JDBCDAOFactory implements IDAOFactory {

    private UsuarioDAO usuarioDAO = null;
    private AnuncianteDAO anuncianteDAO = null;
    private LeilaoDAO leilaoDAO = null;
    private LanceDAO lanceDAO = null;
    private LoteDAO loteDAO = null;
    private MensagemDAO mensagemDAO = null;
    private AvaliacaoDAO avaliacaoDAO = null;
    private EventoAnuncioDAO eventoAnuncioDAO = null;

    /**
     * Building all DAOs here resolves each one's entity class up front; afterwards no getter
     * returns null, and repeated calls give the same object.
     */
    public JDBCDAOFactory() {
        usuarioDAO = new JDBCUsuarioDAO();
        anuncianteDAO = new JDBCAnuncianteDAO();
        leilaoDAO = new JDBCLeilaoDAO();
        lanceDAO = new JDBCLanceDAO();
        loteDAO = new JDBCLoteDAO();
        mensagemDAO = new JDBCMensagemDAO();
        avaliacaoDAO = new JDBCAvaliacaoDAO();
        eventoAnuncioDAO = new JDBCEventoAnuncioDAO();
    }

    public AnuncianteDAO getAnuncianteDAO() {
        return anuncianteDAO;
    }

    public UsuarioDAO getUsuarioDAO() {
        return usuarioDAO;
    }

    public LeilaoDAO getLeilaoDAO() {
        return leilaoDAO;
    }

    public LanceDAO getLanceDAO() {
        return lanceDAO;
    }

    public LoteDAO getLoteDAO() {
        return loteDAO;
    }

    public MensagemDAO getMensagemDAO() {
        return mensagemDAO;
    }

    public AvaliacaoDAO getAvaliacaoDAO() {
        return avaliacaoDAO;
    }

    public EventoAnuncioDAO getEventoAnuncioDAO() {
        return eventoAnuncioDAO;
    }
}

/*
 * Single access point handing out one DAO per entity type, so callers depend only on the DAO
 * interfaces.
 */
package dao;

public interface IDAOFactory {

    public UsuarioDAO getUsuarioDAO();

    public AnuncianteDAO getAnuncianteDAO();

    public LeilaoDAO getLeilaoDAO();

    public LanceDAO getLanceDAO();

    public LoteDAO getLoteDAO();

    public MensagemDAO getMensagemDAO();

    public AvaliacaoDAO getAvaliacaoDAO();

    public EventoAnuncioDAO getEventoAnuncioDAO();
}

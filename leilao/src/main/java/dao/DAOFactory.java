package dao;

import dao.jdbc.GenericEJB3DAO;
import dao.jdbc.JDBCDAOFactory;

/**
 * A fabrica unica de DAOs; na primeira chamada abre a unidade de persistencia "leilao".
 */
public class DAOFactory extends JDBCDAOFactory {

	private static DAOFactory instance;

	private DAOFactory() {
		super();
	}

	public static synchronized DAOFactory getInstance() {
		if (instance == null) {
			GenericEJB3DAO.init();
			instance = new DAOFactory();
		}
		return instance;
	}
}

/*
 * Checks Usuario records by login, alone or with senha, on the shared EntityManager.
 */
package dao.jdbc;

import dao.UsuarioDAO;

import java.util.List;

import javax.persistence.Query;

import model.Usuario;

public class JDBCUsuarioDAO extends GenericEJB3DAO<Usuario, Integer> implements UsuarioDAO {
    
    @Override
    public Usuario selecionarPorLoginESenha(String login, String senha, boolean administrador) {
        Usuario usuario = null;

        StringBuffer stringBuffer = new StringBuffer(); 
        stringBuffer.append("SELECT u FROM Usuario u WHERE u.login = :login AND u.senha = :senha");
        // With administrador set, the query also requires the administrador flag, so a
        // non-administrator's correct login and senha give null; without it, administrators match
        // too.
        if(administrador) {
            stringBuffer.append(" AND administrador = true");
        }

        Query query = getEntityManager().createQuery(stringBuffer.toString());
        query.setParameter("login", login);
        query.setParameter("senha", senha);

        List list = query.getResultList();
        // No match returns null; if several rows match, only the first is used.
        if (list.size() > 0) {
            usuario = (Usuario) list.get(0);
        }

        return usuario;
    }

    @Override
    public Boolean verificarPorLogin(String login){
        List list = getEntityManager().createQuery(
                "SELECT COUNT(*) FROM " +
                getEntityBeanType().getName() + 
                " usuarios WHERE usuarios.login = :login")
            .setParameter("login", login)
            .getResultList();

        // COUNT without group by gives a single Long row; any count above zero means the login is
        // already taken.
        long count = (Long)list.get(0);
        
        if (count > 0) {
            return true;
        } else {
            return false;
        }
    }
}

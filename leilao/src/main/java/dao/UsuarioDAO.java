/*
 * Adds login checks to the generic Usuario operations, one also matching senha.
 */
package dao;

import model.Usuario;

public interface UsuarioDAO extends GenericDAO<Usuario, Integer> {

    public Usuario selecionarPorLoginESenha(String login, String senha, boolean administrador);

    public Boolean verificarPorLogin(String login);
}

/*
 * JPA entity for an account in table usuario, holding login credentials, two Boolean flags and
 * personal and address data. AutenticacaoAction keeps the matching instance in the session after a
 * successful login. Only login and senha are declared not nullable, which is why the tests can
 * save a user with just those two fields set.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Usuario do sistema; administrador marca quem entra pela area de administracao.
 */
@Entity
@Table(name = "usuario")
public class Usuario implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	@Column(name = "usuario_id")
	private Integer id;

	/**
	 * Login and senha are each limited to 255 characters and required by their column definitions.
	 */
	@Column(name = "login", length = 255, nullable = false)
	private String login;

	@Column(name = "senha", length = 255, nullable = false)
	private String senha;

	@Column(name = "nome", length = 255)
	private String nome;

	/**
	 * Starts false on every new instance, so a user saved without setting it is not found by the
	 * administrator-only login. The wrapper type still lets setAdministrador store null.
	 */
	@Column(name = "administrador")
	private Boolean administrador = false;

	/**
	 * Same default of false as administrador; getEstaBanido returns null only if null was set.
	 */
	@Column(name = "esta_banido")
	private Boolean estaBanido = false;

	/**
	 * Stores the birth date as a day, without a time.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "data_nascimento")
	private Date dataNascimento;

	private String email;

	private String endereco;

	private String bairro;

	private String cep;

	private String cidade;

	private String estado;

	private String cpf;

	private String rg;

	@Column(name = "estado_civil")
	private String estadoCivil;

	private String sexo;

	private String telefone;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Boolean getAdministrador() {
		return administrador;
	}

	public void setAdministrador(Boolean administrador) {
		this.administrador = administrador;
	}

	public Boolean getEstaBanido() {
		return estaBanido;
	}

	public void setEstaBanido(Boolean estaBanido) {
		this.estaBanido = estaBanido;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public String getCidade() {
		return cidade;
	}

	public void setCidade(String cidade) {
		this.cidade = cidade;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getRg() {
		return rg;
	}

	public void setRg(String rg) {
		this.rg = rg;
	}

	public String getEstadoCivil() {
		return estadoCivil;
	}

	public void setEstadoCivil(String estadoCivil) {
		this.estadoCivil = estadoCivil;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}
}

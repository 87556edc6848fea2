/*
 * JPA entity for an advertiser, mapped to table anunciante with a generated key and plain getters
 * and setters. Fields without @Column use columns named like the fields.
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
 * Anunciante do site; anuncio guarda so o nome do arquivo do banner, na pasta imagens.
 */
@Entity
@Table(name = "anunciante")
public class Anunciante implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	@Column(name = "anunciante_id")
	private Integer anuncianteId;

	private String nome;

	@Column(name = "razao_social")
	private String razaoSocial;

	/**
	 * TemporalType.DATE keeps only the day, so any time part of anunciaDesde and anunciaAte is
	 * dropped when stored.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "anuncia_desde")
	private Date anunciaDesde;

	@Temporal(TemporalType.DATE)
	@Column(name = "anuncia_ate")
	private Date anunciaAte;

	private String email;

	private String endereco;

	/**
	 * Lookup key of AnuncianteDAO.selecionarPorCNPJ, which returns a single advertiser, or null
	 * when none matches.
	 */
	private String cnpj;

	/**
	 * Target URL of the redirect sent by AdicionaCliqueAnuncianteAction after a click is recorded.
	 */
	private String site;

	/**
	 * The main page builds the imgpath request attribute by prefixing this value with imagens/, as
	 * ServletControllerTest checks.
	 */
	private String anuncio;

	public Integer getAnuncianteId() {
		return anuncianteId;
	}

	public void setAnuncianteId(Integer anuncianteId) {
		this.anuncianteId = anuncianteId;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getRazaoSocial() {
		return razaoSocial;
	}

	public void setRazaoSocial(String razaoSocial) {
		this.razaoSocial = razaoSocial;
	}

	public Date getAnunciaDesde() {
		return anunciaDesde;
	}

	public void setAnunciaDesde(Date anunciaDesde) {
		this.anunciaDesde = anunciaDesde;
	}

	public Date getAnunciaAte() {
		return anunciaAte;
	}

	public void setAnunciaAte(Date anunciaAte) {
		this.anunciaAte = anunciaAte;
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

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getAnuncio() {
		return anuncio;
	}

	public void setAnuncio(String anuncio) {
		this.anuncio = anuncio;
	}
}

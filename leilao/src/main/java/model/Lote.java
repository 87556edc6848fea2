/*
 * A JPA entity for table lote, one lot of a Leilao, holding a name, description, address, bid
 * count and three money amounts. Each lot points to its Leilao through the leilao_id column, which
 * is loaded eagerly and receives cascaded merges. It owns lazily loaded collections of Mensagem
 * and Lance, each linked back through a lote field and removed and merged together with the lot.
 * The class only stores values: nothing here updates the bid count or current bid when a Lance is
 * added.
 */
package model;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.ForeignKey;

@Entity
@Table(name = "lote")
public class Lote implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	@Column(name = "lote_id")
	private Integer id;
	
	/**
	 * The counter and the amounts default to zero on new instances, so they are not null before
	 * any setter runs.
	 */
	@Column(name = "qtde_lance")
	private Integer quantidadeLances = 0;

	@Column(name = "nome", length = 255, nullable = false)
	private String nome;

	@Column(name = "descricao", length = 255, nullable = false)
	private String descricao;

	@Column(name = "endereco", length = 255, nullable = false)
	private String endereco;
	
	@Column(name = "lance_atual")
	private Double lanceAtual = 0.0;
	
	@Column(name = "lance_inicial")
	private Double lanceInicial = 0.0;

	@Column(name = "incremento")
	private Double incremento = 0.0;
	
	/**
	 * Lazy, so it is loaded on first access and needs the persistence context to be open at that
	 * point.
	 */
	@OneToMany(cascade = {CascadeType.REMOVE, CascadeType.MERGE}, mappedBy="lote", fetch=FetchType.LAZY)
	private Collection<Mensagem> listaMensagem;
	
	@OneToMany(cascade = {CascadeType.REMOVE, CascadeType.MERGE}, mappedBy="lote", fetch=FetchType.LAZY)
	private Collection<Lance> listaLances;

	/**
	 * Unlike the text columns, leilao_id is not declared non-null, so a lot can be stored without
	 * an auction.
	 */
	@ManyToOne(cascade = {CascadeType.MERGE}, fetch = FetchType.EAGER)
	@JoinColumn(name = "leilao_id")
	@ForeignKey(name = "FK_leilao_id")
	private Leilao leilao;
	
	
	public Double getLanceInicial() {
		return lanceInicial;
	}

	public void setLanceInicial(Double lanceInicial) {
		this.lanceInicial = lanceInicial;
	}

	public Integer getQuantidadeLances() {
		return quantidadeLances;
	}

	public void setQuantidadeLances(Integer quantidadeLances) {
		this.quantidadeLances = quantidadeLances;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public Double getLanceAtual() {
		return lanceAtual;
	}

	public void setLanceAtual(Double lanceAtual) {
		this.lanceAtual = lanceAtual;
	}

	public Double getIncremento() {
		return incremento;
	}

	public void setIncremento(Double incremento) {
		this.incremento = incremento;
	}

	public Collection<Mensagem> getListaMensagem() {
		return listaMensagem;
	}

	public void setListaMensagem(Collection<Mensagem> listaMensagem) {
		this.listaMensagem = listaMensagem;
	}

	public Leilao getLeilao() {
		return leilao;
	}

	public void setLeilao(Leilao leilao) {
		this.leilao = leilao;
	}

	public Collection<Lance> getListaLances() {
		return listaLances;
	}

	public void setListaLances(Collection<Lance> listaLances) {
		this.listaLances = listaLances;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}
	
}

/*
 * JPA entity for a bid in table lance. It links a double amount to the bidding user and to the
 * lot, and loading a bid also loads both of them eagerly.
 */
package model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.ForeignKey;

/**
 * Um lance de um licitante em um Lote; este lado guarda a chave lote_id de Lote.listaLances.
 */
@Entity
@Table(name = "lance")
public class Lance implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	@Column(name = "lance_id")
	private Integer id;

	/**
	 * Stored as a double, so amounts are binary floating point values.
	 */
	@Column(name = "valor")
	private double valor;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "usuario_id")
	@ForeignKey(name = "FK_lance_usuario_id")
	private Usuario licitante;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "lote_id")
	@ForeignKey(name = "FK_lance_lote_id")
	private Lote lote;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public double getValor() {
		return valor;
	}

	public void setValor(double valor) {
		this.valor = valor;
	}

	public Usuario getLicitante() {
		return licitante;
	}

	public void setLicitante(Usuario licitante) {
		this.licitante = licitante;
	}

	public Lote getLote() {
		return lote;
	}

	public void setLote(Lote lote) {
		this.lote = lote;
	}
}

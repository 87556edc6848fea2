/*
 * JPA entity for one rating row in table avaliacao. It holds the rated user, an optional rating
 * user and an integer grade, and both users are loaded eagerly together with the rating.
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

/**
 * Nota dada a um usuario (avaliado); o avaliador pode faltar, quando quem avalia nao entrou.
 */
@Entity
@Table(name = "avaliacao")
public class Avaliacao implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	@Column(name = "avaliacao_id")
	private Integer id;

	/**
	 * Required, because the join column is not nullable, so a rating without a rated user cannot
	 * be stored.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "avaliado_id", nullable = false)
	private Usuario avaliado;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "avaliador_id", nullable = true)
	private Usuario avaliador;

	/**
	 * Primitive int, so a grade that was never set is 0 rather than null; the tests store grades
	 * such as 4.
	 */
	@Column(name = "nota")
	private int nota;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Usuario getAvaliado() {
		return avaliado;
	}

	public void setAvaliado(Usuario avaliado) {
		this.avaliado = avaliado;
	}

	public Usuario getAvaliador() {
		return avaliador;
	}

	public void setAvaliador(Usuario avaliador) {
		this.avaliador = avaliador;
	}

	public int getNota() {
		return nota;
	}

	public void setNota(int nota) {
		this.nota = nota;
	}
}

/*
 * Maps a message row in the mensagem table, tying its text to a Lote and, optionally, to a Usuario
 * author; both links load eagerly, and merging a message merges its Lote as well.
 */
package model;

import java.io.Serializable;

import javax.persistence.CascadeType;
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
 * A text message posted on a Lote.
 */
@Entity
@Table(name = "mensagem")
public class Mensagem implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Assigned by the persistence provider on persist, so it is null on a new, unsaved message.
	 */
	@Id
	@GeneratedValue
	@Column(name = "mensagem_id")
	private Integer mensagemId;
	
	/**
	 * Nullable join column, so a message may be stored without an author.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name="usuario_id", nullable = true)
	@ForeignKey(name="FK_mensagem_usuario_id")
	private Usuario autor;
	
	/**
	 * Stored in the descricao column, up to 255 characters and not null, so a message without text
	 * fails when it is written.
	 */
	@Column(name = "descricao", length = 255, nullable = false)
	private String mensagem;
	
	/**
	 * Owning side of Lote.listaMensagem; the lote_id column is written from this field.
	 */
	@ManyToOne(cascade = {CascadeType.MERGE}, fetch = FetchType.EAGER)
	@JoinColumn(name = "lote_id")
	@ForeignKey(name = "lote_id")
	private Lote lote;
	

	public Integer getMensagemId() {
		return mensagemId;
	}
	
	public void setMensagemId(Integer mensagemId) {
		this.mensagemId = mensagemId;
	}
	
	public Usuario getAutor() {
		return autor;
	}
	
	public void setAutor(Usuario autor) {
		this.autor = autor;
	}
	
	public String getMensagem() {
		return mensagem;
	}
	
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public Lote getLote() {
		return lote;
	}

	/**
	 * Sets only this side; Lote.listaMensagem in memory is not updated here.
	 */
	public void setLote(Lote lote) {
		this.lote = lote;
	}
}

/*
 * A JPA entity stored in table evento_anuncio that records one event of a numeric type at a given
 * time, linked many-to-one to an Anunciante. The persistence provider generates the id on insert.
 * Three transient fields hold click, view and CTR figures that callers set. They are never written
 * to the table and start at zero on every new or loaded instance.
 */
package model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "evento_anuncio")
public class EventoAnuncio implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Type codes 1 and 2 meant for tipoEvento; nothing in this class checks that tipoEvento holds
	 * one of them.
	 */
	public static int TIPO_EVENTO_VISUALIZACAO = 1;
	public static int TIPO_EVENTO_CLIQUE       = 2;
		

	@Id
	@GeneratedValue
	private Integer eventoAnuncioId;
	
	private int tipoEvento;

	private Date horaEvento;

	@ManyToOne
	private Anunciante anunciante;

	@Transient
	private int cliques = 0;

	@Transient
	private int visualizacoes = 0;

	/**
	 * Stored exactly as given; this class never derives it from cliques and visualizacoes.
	 */
	@Transient
	private double CTR = 0d;


	public int getTipoEvento() {
		return tipoEvento;
	}

	public void setTipoEvento(int tipoEvento) {
		this.tipoEvento = tipoEvento;
	}

	public Date getHoraEvento() {
		return horaEvento;
	}

	public void setHoraEvento(Date horaEvento) {
		this.horaEvento = horaEvento;
	}

	public Anunciante getAnunciante() {		
		return anunciante;	
	}
	
	public void setAnunciante(Anunciante anunciante) {	
		this.anunciante = anunciante;	
	}
	
	public Integer getEventoAnuncioId() {	
		return eventoAnuncioId;	
	}
	
	public void setEventoAnuncioId(Integer eventoAnuncioId) {	
		this.eventoAnuncioId = eventoAnuncioId;	
	}
	
	public int getCliques() {
		return cliques;
	}

	public void setCliques(int cliques) {
		this.cliques = cliques;
	}

	public int getVisualizacoes() {
		return visualizacoes;
	}

	public void setVisualizacoes(int visualizacoes) {
		this.visualizacoes = visualizacoes;
	}

	public double getCTR() {
		return CTR;
	}

	public void setCTR(double ctr) {
		CTR = ctr;
	}

}

/*
 * A JPA entity for table leilao holding a name, comments, start and end dates, and a required
 * responsible Usuario that is loaded eagerly. Its collection of Lote is loaded lazily, and each
 * lot's own leilao field owns that link. Removing or merging a Leilao cascades to its lots. The
 * named query returns rows whose end date is not before the database's current time, and
 * getTerminou asks the reverse question in memory.
 */
package model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.ForeignKey;

@Entity
@Table(name = "leilao")
@NamedQuery(name = "Leilao.selecionarQuentes",
            query="SELECT l FROM Leilao l WHERE dataFinal >= NOW()")
public class Leilao implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue
	@Column(name = "leilao_id")
	private Integer id;

	@Column(name = "nome", length = 255, nullable = false)
	private String nome;

	@Column(name = "comentarios", length = 255, nullable = false)
	private String comentarios;
	
	/**
	 * Only the date part is mapped, so any time of day set here is dropped when the value is
	 * stored.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "data_inicial", length = 255, nullable = false)
	private Date dataInicial;
	
	@Temporal(TemporalType.DATE)
	@Column(name = "data_final", length = 255, nullable = false)
	private Date dataFinal;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name="usuario_id", nullable = false)
	@ForeignKey(name="FK_usuario_id")
	private Usuario responsavel;

	@OneToMany(cascade = {CascadeType.REMOVE, CascadeType.MERGE}, mappedBy="leilao", fetch=FetchType.LAZY)
	private Collection<Lote> listaLotes;
	
	/**
	 * Filled by callers and never persisted; it is null until set.
	 */
	@Transient
	private Collection<Leilao> listaLeiloesRecomendados;
	
	
	public Collection<Leilao> getListaLeiloesRecomendados() {
		return listaLeiloesRecomendados;
	}

	public void setListaLeiloesRecomendados(
			Collection<Leilao> listaLeiloesRecomendados) {
		this.listaLeiloesRecomendados = listaLeiloesRecomendados;
	}

	public Collection<Lote> getListaLotes() {
		return listaLotes;
	}

	public void setListaLotes(Collection<Lote> listaLotes) {
		this.listaLotes = listaLotes;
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

	public String getComentarios() {
		return comentarios;
	}

	public void setComentarios(String comentarios) {
		this.comentarios = comentarios;
	}

	public Date getDataInicial() {
		return dataInicial;
	}
	
	/**
	 * Calendar.MONTH is zero-based, hence the +1. Parts are not zero-padded, so one-digit days and
	 * months print as a single digit in the day/month/year text. A null dataInicial throws
	 * NullPointerException.
	 */
	public String getDataInicialStr() {
		Calendar data = new GregorianCalendar();
		data.setTime(dataInicial);
		return data.get(Calendar.DAY_OF_MONTH) +"/"+ (data.get(Calendar.MONTH) + 1) +"/"+ data.get(Calendar.YEAR) ;
	}

	public void setDataInicial(Date dataInicial) {
		this.dataInicial = dataInicial;
	}

	public Date getDataFinal() {
		return dataFinal;
	}

	public String getDataFinalStr() {
		Calendar data = new GregorianCalendar();
		data.setTime(dataFinal);
		return data.get(Calendar.DAY_OF_MONTH) +"/"+ (data.get(Calendar.MONTH) + 1) +"/"+ data.get(Calendar.YEAR) ;
	}


	public void setDataFinal(Date dataFinal) {
		this.dataFinal = dataFinal;
	}

	public void adicionarLote(Lote lote) {

		// Creates the list on first use so lots can be added to a new auction. This only changes
		// the collection: the lot's own leilao field must also be set for the link to be stored.
		if (listaLotes == null) {
			listaLotes = new LinkedList<Lote>();
		}

		listaLotes.add(lote);
	}

	public Usuario getResponsavel() {
		return responsavel;
	}

	public void setResponsavel(Usuario responsavel) {
		this.responsavel = responsavel;
	}
	
	// Um get que verifica se o leilão terminou.
	public boolean getTerminou() {
		boolean retorno = false;
		// True only once the end date is strictly before the current moment; a null dataFinal
		// throws NullPointerException.
		if (dataFinal.before(new Date())) {
			retorno = true;
		}
		return retorno;
	}
	
	@Override
	public String toString() {
		return nome + " " + comentarios;
	}

}

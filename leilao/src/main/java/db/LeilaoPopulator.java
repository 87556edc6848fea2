/*
 * Seeds the database with two administrator users, three advertisers and five auctions of three
 * lots each, then builds the keyword search index over the stored auctions. main calls popula
 * first because the indexing loop reads auctions back through the Leilao DAO; it then closes the
 * index writer and finally the shared DAO resource. popula builds each auction's object graph in
 * memory and hands only the auction to persistir. Before that call, lots are linked to their
 * auction in both directions, and the six lots of the first two auctions each get one bid. The
 * auctions differ mainly in how their date windows sit relative to the moment popula runs.
 */
package db;

import dao.DAOFactory;
import dao.jdbc.GenericEJB3DAO;

import java.io.IOException;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

import model.Anunciante;
import model.Lance;
import model.Leilao;
import model.Lote;
import model.Usuario;
import search.Indexer;

public class LeilaoPopulator {

	/**
	 * Popula o banco uma vez e indexa todos os leiloes, para que a busca por palavra-chave os ache.
	 */
	public static void main(String[] args) throws IOException {
		// Must come before the loop, since selecionarTodos returns whatever the database holds at
		// that point.
		popula();
		Indexer indexer = new Indexer();
		// Every stored auction is indexed, not only those just created, so rows already present in
		// the database also end up in the index.
		for (Leilao leilao : DAOFactory.getInstance().getLeilaoDAO().selecionarTodos())
			indexer.indexarLeilao(leilao);
		// The writer is closed only after the whole loop, and GenericEJB3DAO.close comes last
		// because the loop still reads through the DAO.
		indexer.closeIndexWriter();
		GenericEJB3DAO.close();
	}

	/**
	 * Builds fixed sample data and persists it. Users are saved first because lots, bids and
	 * auctions below refer to them.
	 */
	public static void popula(){
		// GregorianCalendar.add carries overflow into the larger fields, so adding 5 days on the
		// 28th of a 30-day month gives the 3rd of the next month. Adding to DAY_OF_MONTH or
		// DAY_OF_YEAR behaves the same for this purpose.
		GregorianCalendar daquiCincoDias = new GregorianCalendar();
		daquiCincoDias.add(GregorianCalendar.DAY_OF_MONTH, 5);
		GregorianCalendar ontem = new GregorianCalendar();
		ontem.add(GregorianCalendar.DAY_OF_YEAR, -1);
		// Left unchanged, so it holds the instant popula started and is later used as auction 5's
		// start.
		GregorianCalendar hoje = new GregorianCalendar();
		GregorianCalendar amanha = new GregorianCalendar();
		amanha.add(GregorianCalendar.DAY_OF_YEAR, 1);


		// First administrator. The result of persistir is assigned back to u, so every later
		// reference uses the instance the DAO returned: responsible for auctions 1, 3, 4 and 5,
		// and bidder on lots 4 to 6.
		Usuario u =  new Usuario();
	    	u.setAdministrador(true);
	    	u.setBairro("barueba");
	    	u.setCep("044");
	    	u.setCidade("barueri");
	    	u.setCpf("4218903129312");
	    	u.setDataNascimento(new GregorianCalendar().getTime());
	    	u.setEmail("aaaaaa@aqui.com.br");
	    	u.setEndereco("Rua aquela_la 30");
	    	u.setEstaBanido(false);
	    	u.setEstado("São Paulo");
	    	u.setEstadoCivil("Solteiro");
	    	u.setLogin("rodrigo");
	    	u.setNome("Rodrigo");
	    	u.setRg("3413213455");
	    	u.setSenha("1234");
	    	u.setSexo("Masculino");
	    	u.setTelefone("9191919191");
	    u = DAOFactory.getInstance().getUsuarioDAO().persistir(u);

	    // Second administrator, saved the same way. Later it bids on lots 1 to 3 and is
	    // responsible for auction 2.
	    Usuario filipe = new Usuario();
	    	filipe.setAdministrador(true);
	    	filipe.setBairro("vila");
	    	filipe.setCep("044");
	    	filipe.setCidade("sao paulo");
	    	filipe.setCpf("333");
	    	filipe.setDataNascimento(new GregorianCalendar().getTime());
	    	filipe.setEmail("f@f");
	    	filipe.setEndereco("rua");
	    	filipe.setEstaBanido(false);
	    	filipe.setEstado("sao paulo");
	    	filipe.setEstadoCivil("solt");
	    	filipe.setLogin("marcelo");
	    	filipe.setNome("marcelo");
	    	filipe.setRg("22");
	    	filipe.setSenha("marcelo");
	    	filipe.setSexo("masc");
	    	filipe.setTelefone("555");
	    filipe = DAOFactory.getInstance().getUsuarioDAO().persistir(filipe);

		// Advertisers are persisted on their own and nothing below refers to them. anunciaDesde
		// and anunciaAte both come from the clock within the same few statements, so the two dates
		// are practically equal.
		Anunciante a3 = new Anunciante();
			a3.setAnunciaAte(new GregorianCalendar().getTime());
			a3.setAnunciaDesde(new GregorianCalendar().getTime());
			a3.setAnuncio("anunciante3.jpg") ;
			a3.setCnpj("171");
			a3.setEmail("vinhos@tabajara.com.br");
			a3.setEndereco("endereco");
			a3.setNome("tabaj");
			a3.setRazaoSocial("razaoSocial");
			a3.setSite("http://www.ime.usp.br");
        DAOFactory.getInstance().getAnuncianteDAO().persistir(a3);

        Anunciante a2 = new Anunciante();
			a2.setAnunciaAte(new GregorianCalendar().getTime());
			a2.setAnunciaDesde(new GregorianCalendar().getTime());
			a2.setAnuncio("anunciante2.jpg");
			a2.setCnpj("312903123921");
			a2.setEmail("contato@empresa.example");
			a2.setEndereco("Al das manteigas");
			a2.setNome("Nome de alguma coisa");
			a2.setRazaoSocial("Razao social desconhecida");
			a2.setSite("http://www.ime.usp.br/dcc/grad");
        DAOFactory.getInstance().getAnuncianteDAO().persistir(a2);

        Anunciante a1 = new Anunciante();
			a1.setAnunciaAte(new GregorianCalendar().getTime());
			a1.setAnunciaDesde(new GregorianCalendar().getTime());
			a1.setAnuncio("anunciante1.jpg");
			a1.setCnpj("90583217");
			a1.setEmail("contato@leitaria.example");
			a1.setEndereco("Al das vassouras");
			a1.setNome("O melhor leite do mundo");
			a1.setRazaoSocial("Leitaria S/A");
			a1.setSite("http://www.ime.usp.br/dcc/posgrad");
        DAOFactory.getInstance().getAnuncianteDAO().persistir(a1);


		// Each lot gets setLeilao(leilao1) and is added to the collection that setListaLotes
		// attaches later. This way both sides of the lot–auction link are set by the time the
		// auction is persisted.
		Collection<Lote> listaLotesLeilao1 = new LinkedList<Lote>();
		Leilao leilao1 = new Leilao();
		Lote l1 = new Lote();
			l1.setNome("Cadeiras");
			l1.setDescricao("500 Cadeiras de escritório, com braco. " +
					"Encontram-se no armazém da Rua Bomassento, número 30");
			l1.setLanceInicial(2000.0);
			l1.setIncremento(30.0);
			l1.setLeilao(leilao1);
			l1.setEndereco("Rua do Matão, 300");
			listaLotesLeilao1.add(l1);
		Lote l2 = new Lote();
			l2.setNome("Mesas");
			l2.setDescricao("100 Mesas de escritório, madeira compensada mas em ótimo estado. " +
					"Encontram-se no armazém da Rua Teibou, número 40");
			l2.setLanceInicial(5000.0);
			l2.setIncremento(70.0);
			l2.setLeilao(leilao1);
			l2.setEndereco("Rua do Matão, 400");
			listaLotesLeilao1.add(l2);
		Lote l3 = new Lote();
			l3.setNome("Máquinas de Café");
			l3.setDescricao("30 Máquinas de café, sendo 15 da marca \"Cafézão\", e 15 da marca \"Café Fortão\". " +
					"Encontram-se ainda na sede da empresa, serão movidas a algum armazém em breve.");
			l3.setLanceInicial(3000.0);
			l3.setIncremento(45.0);
			l3.setLeilao(leilao1);
			l3.setEndereco("Rua do Matão, 500");
			listaLotesLeilao1.add(l3);

		// Each bid records its lot, bidder and value. The lot's lanceAtual is set to that same
		// value and quantidadeLances to 1, so the lot's summary matches its one-entry bid list.
		// For example, l1 starts at 2000 with increment 30, and the bid of 2250 is 250 above the
		// start, more than one increment.
		Lance lance1 = new Lance();
			lance1.setLote(l1);
			lance1.setLicitante(filipe);
			lance1.setValor(2250.0);
			l1.setLanceAtual(2250.0);
			l1.setQuantidadeLances(1);

		Lance lance2 = new Lance();
			lance2.setLote(l2);
			lance2.setLicitante(filipe);
			lance2.setValor(5100.0);
			l2.setLanceAtual(5100.0);
			l2.setQuantidadeLances(1);

		Lance lance3 = new Lance();
			lance3.setLote(l3);
			lance3.setLicitante(filipe);
			lance3.setValor(3500.0);
			l3.setLanceAtual(3500.0);
			l3.setQuantidadeLances(1);

			// A fresh LinkedList is made for each lot; reusing one list would make three lots
			// share the same list object. push inserts at the head, which makes no difference with
			// a single bid.
			LinkedList<Lance> listaLances = new LinkedList<Lance>();
			listaLances.push(lance1);
			l1.setListaLances(listaLances);
			listaLances = new LinkedList<Lance>();
			listaLances.push(lance2);
			l2.setListaLances(listaLances);
			listaLances = new LinkedList<Lance>();
			listaLances.push(lance3);
			l3.setListaLances(listaLances);

			leilao1.setComentarios("Precos imperdíveis, itens em bom estado");
			// Runs from now until five days ahead, so the auction is open when the populator
			// finishes.
			leilao1.setDataFinal(daquiCincoDias.getTime());
			leilao1.setDataInicial(new GregorianCalendar().getTime());
			leilao1.setNome("Leilão da massa falida da empresa X");
			leilao1.setResponsavel(u);
			leilao1.setListaLotes(listaLotesLeilao1);


        // Lots and bids are reachable only through leilao1 here; there is no separate persistir
        // call for them.
        DAOFactory.getInstance().getLeilaoDAO().persistir(leilao1);



        //LEILOES 2:
		Collection<Lote> listaLotesLeilao2 = new LinkedList<Lote>();
		// Same structure as auction 1 with the roles swapped: u places the bids and the second
		// user is responsible. For example, l4 starts at 9000 and its bid of 9210.5 is 210.5 above
		// the start, just over two increments of 100.
		Leilao leilao2 = new Leilao();
		Lote l4 = new Lote();
			l4.setNome("10 Videogames \"Playstation 3\"");
			l4.setDescricao("Dez videogames novinhos, funcionando em perfeito estado");
			l4.setLanceInicial(9000.0);
			l4.setIncremento(100.0);
			l4.setLeilao(leilao2);
			l4.setEndereco("Rua do Matão, 600");
			listaLotesLeilao2.add(l4);
		Lote l5 = new Lote();
			l5.setNome("Três mesas de mármore italiano");
			l5.setDescricao("Três mesas de dimensoes 1,20m x 0,9m com pés em bronze");
			l5.setLanceInicial(30000.0);
			l5.setIncremento(1000.0);
			l5.setLeilao(leilao2);
			l5.setEndereco("Rua do Matão, 700");
			listaLotesLeilao2.add(l5);
		Lote l6 = new Lote();
			l6.setNome("Bibelôs em ouro macico, totalizando 3kg");
			l6.setDescricao("Trinta e oito bibelôs em formato de elefantes hindus");
			l6.setLanceInicial(4000.0);
			l6.setIncremento(300.0);
			l6.setLeilao(leilao2);
			l6.setEndereco("Rua do Matão, 800");
			listaLotesLeilao2.add(l6);

		Lance lance4 = new Lance();
			lance4.setLicitante(u);
			lance4.setLote(l4);
			lance4.setValor(9210.5);
			l4.setLanceAtual(9210.5);
			l4.setQuantidadeLances(1);

		Lance lance5 = new Lance();
			lance5.setLicitante(u);
			lance5.setLote(l5);
			lance5.setValor(31000.5);
			l5.setLanceAtual(31000.5);
			l5.setQuantidadeLances(1);

		Lance lance6 = new Lance();
			lance6.setLicitante(u);
			lance6.setLote(l6);
			lance6.setValor(4910.0);
			l6.setLanceAtual(4910.0);
			l6.setQuantidadeLances(1);

			listaLances = new LinkedList<Lance>();
			listaLances.push(lance4);
			l4.setListaLances(listaLances);
			listaLances = new LinkedList<Lance>();
			listaLances.push(lance5);
			l5.setListaLances(listaLances);
			listaLances = new LinkedList<Lance>();
			listaLances.push(lance6);
			l6.setListaLances(listaLances);

			leilao2.setComentarios("Ótimos precos, itens nobres apreendidos pela polícia na mansão de um criminoso");
			leilao2.setDataFinal(daquiCincoDias.getTime());
			leilao2.setDataInicial(new GregorianCalendar().getTime());
			leilao2.setNome("Leilão Oficial do Governo");
			leilao2.setResponsavel(filipe);
			leilao2.setListaLotes(listaLotesLeilao2);

		leilao2 = DAOFactory.getInstance().getLeilaoDAO().persistir(leilao2);



         //LEILOES 3:
		Collection<Lote> listaLotesLeilao3 = new LinkedList<Lote>();
		// Lots 7 to 15 in auctions 3 to 5 get no bids, so lanceAtual, quantidadeLances and
		// listaLances are never set on them here.
		Leilao leilao3 = new Leilao();
		Lote l7 = new Lote();
			l7.setNome("4 Opalas ano 1977");
			l7.setDescricao("Quatro opalas amarelos com a mecânica em perfeito estado, contudo os assentos estão sujos de sangue; " +
					"foram utilizados por bandidos durante confronto com a polícia. " +
					"Preco inicial de APENAS mil reais cada um!");
			l7.setLanceInicial(4000.0);
			l7.setIncremento(100.0);
			l7.setLeilao(leilao3);
			l7.setEndereco("Rua do Matão, 900");
			listaLotesLeilao3.add(l7);
		Lote l8 = new Lote();
			l8.setNome("10 motos CG ano 2003");
			l8.setDescricao("10 Motos CG apreendidas de gangue que realizava o golpe do delivery falso." +
					" Apenas a carenagem precisa de cuidados. Todas a gasolina.");
			l8.setLanceInicial(12000.0);
			l8.setIncremento(120.0);
			l8.setLeilao(leilao3);
			l8.setEndereco("Rua do Matão, 1000");
			listaLotesLeilao3.add(l8);
		Lote l9 = new Lote();
			l9.setNome("Marajó ano 1983");
			l9.setDescricao("Uma marajó ano 1983, com motor fundido, mas com a funilaria em ordem. " +
					"Interior de luxo, com pelúcia e couro. A álcool.");
			l9.setLanceInicial(1800.0);
			l9.setIncremento(45.0);
			l9.setLeilao(leilao3);
			l9.setEndereco("Rua do Matão, 1100");
			listaLotesLeilao3.add(l9);

			leilao3.setComentarios("Marcas variadas, em todo o tipo de estado, precos módicos." +
					" Situados no pátio do depto de trânsito estadual, na Rua Andanada, número 192 ");
			// dataFinal is a new calendar taken at this point. The window therefore runs from
			// yesterday up to the moment of creation, and the auction has already ended whenever
			// it is read afterwards.
			leilao3.setDataFinal(new GregorianCalendar().getTime());
			leilao3.setDataInicial(ontem.getTime());
			leilao3.setNome("Leilão de veículos antigos do pátio de apreensões");
			leilao3.setResponsavel(u);
			leilao3.setListaLotes(listaLotesLeilao3);
        DAOFactory.getInstance().getLeilaoDAO().persistir(leilao3);


        //LEILOES 4:
		List<Lote> listaLotesLeilao4 = new LinkedList<Lote>();
		Leilao leilao4 = new Leilao();
		Lote l10 = new Lote();
			l10.setNome("Alimentador para gado Bovinus 2000");
			l10.setDescricao("Alimentador quase não utilizado, para gado de corte ou leiteiro.");
			l10.setLanceInicial(15000.0);
			l10.setIncremento(1000.0);
			l10.setLeilao(leilao4);
			l10.setEndereco("Rua do Matão, 1200");
			listaLotesLeilao4.add(l10);
		Lote l11 = new Lote();
			l11.setNome("Moinho para moagem de trigo sarraceno, da marca \"wheat express deluxe\".");
			l11.setDescricao("Moinho líder de mercado, 5 anos de uso sem necessidade de maiores consertos, condicão especial de parcelamento");
			l11.setLanceInicial(10000.5);
			l11.setIncremento(100.0);
			l11.setLeilao(leilao4);
			l11.setEndereco("Rua do Matão, 1200");
			listaLotesLeilao4.add(l11);
		Lote l12 = new Lote();
			l12.setNome("Bebedouro para ovíparos");
			l12.setDescricao("Bebedouro oviparus bebensis XP 2000 mega, utilizado por 10 anos mas ainda funcionando perfeitamente");
			l12.setLanceInicial(3000.0);
			l12.setIncremento(120.0);
			l12.setLeilao(leilao4);
			l12.setEndereco("Rua do Matão, 1200");
			listaLotesLeilao4.add(l12);

			leilao4.setComentarios("Leilão de maquinário agrícola: alimentadores, moinhos, bebedouros");
			// Starts yesterday and ends tomorrow, so this auction has already begun and is still
			// open, within a two-day window around the run.
			leilao4.setDataFinal(amanha.getTime());
			leilao4.setDataInicial(ontem.getTime());
			leilao4.setNome("Equipamentos agrícolas");
			leilao4.setResponsavel(u);
			leilao4.setListaLotes(listaLotesLeilao4);
        DAOFactory.getInstance().getLeilaoDAO().persistir(leilao4);


        //LEILOES 5:
		List<Lote> listaLotesLeilao5 = new LinkedList<Lote>();
		Leilao leilao5 = new Leilao();
		Lote l13 = new Lote();
			l13.setNome("300 Cartilhas de Gramática, primeira edicão, da editora \"ABC-editora\" ");
			l13.setDescricao("Em otimo estado, cartilhas utilizadas pela ONG \"vamos aprender gramática\"");
			l13.setLanceInicial(3000.0);
			l13.setIncremento(20.0);
			l13.setLeilao(leilao5);
			l13.setEndereco("Rua do Matão, 1300");
			listaLotesLeilao5.add(l13);
		Lote l14 = new Lote();
			l14.setNome("1000 Lápis tipo 2B ");
			l14.setDescricao("Parcialmente utilizados, uma pechincha");
			l14.setLanceInicial(200.0);
			l14.setIncremento(10.0);
			l14.setLeilao(leilao5);
			l14.setEndereco("Rua do Matão, 1300");
			listaLotesLeilao5.add(l14);
		Lote l15 = new Lote();
			l15.setNome("Cadernos pautados em quadriculado, \"para crianca fazer conta\" ");
			l15.setDescricao("São 200 cadernos semi novos, com quase todas as 100 páginas disponíveis");
			l15.setLanceInicial(2500.0);
			l15.setIncremento(125.0);
			l15.setLeilao(leilao5);
			l15.setEndereco("Rua do Matão, 1300");
			listaLotesLeilao5.add(l15);

			leilao5.setComentarios("Cartilhas, Lápis, Cadernos. Apesar de usados, " +
					"mantém ainda condicões de uso. Situados no ginásio da Escola Municipal E.M. João Silva");
			// Opens at the instant popula started and closes one day after amanha was computed,
			// about 24 hours later.
			leilao5.setDataInicial(hoje.getTime());
			leilao5.setDataFinal(amanha.getTime());
			leilao5.setNome("Leilão de material escolar usado");
			leilao5.setResponsavel(u);
			leilao5.setListaLotes(listaLotesLeilao5);
        DAOFactory.getInstance().getLeilaoDAO().persistir(leilao5);
	}
}

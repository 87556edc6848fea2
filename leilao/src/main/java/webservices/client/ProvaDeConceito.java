/*
 * Standalone check of the client: builds the service from the configured WSDL location, gets the
 * port proxy, and prints click count, view count and CTR for one fixed CNPJ.
 */
package webservices.client;

public class ProvaDeConceito {

	public static void main(String[] args) {
		final GeracaoEstatisticaAnuncianteWSService service = new GeracaoEstatisticaAnuncianteWSService();
		final GeracaoEstatisticaAnuncianteWS port = service.getGeracaoEstatisticaAnuncianteWSPort();
		
		String cnpj = "31321312412421412";
		
		System.out.println("Quantidade de cliques: " + port.getQuantidadeCliques(cnpj));
		System.out.println("Quantidade de visualizações:" + port.getQuantidadeVisualizacoes(cnpj));
		System.out.println("CTR (cliques/visualizações)*100:  " + port.getCTR(cnpj));
	}
	
}

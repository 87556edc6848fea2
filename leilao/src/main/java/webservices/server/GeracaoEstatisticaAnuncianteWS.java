/*
 * Exposes a SOAP service that reports ad statistics for one advertiser, found by CNPJ. Each
 * operation fetches the advertiser through the shared DAO factory, then counts its click or view
 * events through the ad-event DAO. The CTR operation runs both counts and combines them.
 */
package webservices.server;

import dao.DAOFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

import model.Anunciante;

@WebService
public class GeracaoEstatisticaAnuncianteWS {
    
    @WebMethod
    public int getQuantidadeCliques(@WebParam(name = "anuncianteCNPJ") String cnpj) {
        
        // The advertiser returned by this lookup goes straight into the click-count query.
        Anunciante anunciante = DAOFactory.getInstance().getAnuncianteDAO().selecionarPorCNPJ(cnpj);
        
        return DAOFactory.getInstance().getEventoAnuncioDAO().selecionarPorEventoClique(anunciante);
    }

    @WebMethod
    public int getQuantidadeVisualizacoes(@WebParam(name = "anuncianteCNPJ") String cnpj) {
            
        Anunciante anunciante = DAOFactory.getInstance().getAnuncianteDAO().selecionarPorCNPJ(cnpj);

        return DAOFactory.getInstance().getEventoAnuncioDAO().selecionarPorEventoVisualizacao(anunciante);
    }

    @WebMethod
    public double getCTR(@WebParam(name = "anuncianteCNPJ") String cnpj) {
        
        double retorno;
        Anunciante anunciante = DAOFactory.getInstance().getAnuncianteDAO().selecionarPorCNPJ(cnpj);
        
        int cliques = DAOFactory.getInstance().getEventoAnuncioDAO().selecionarPorEventoClique(anunciante);
        int visualizacoes = DAOFactory.getInstance().getEventoAnuncioDAO().selecionarPorEventoVisualizacao(anunciante);
        
        // CTR em percentual; sem visualizações o resultado é zero
        if (visualizacoes == 0) {
            retorno = 0;
        } else {
            // Boxing the views as a Double makes the division floating-point, so fractions
            // survive: 3 clicks over 40 views gives 3 / 40.0 * 100 = 7.5, where integer division
            // would give 0.
            retorno = cliques / new Double(visualizacoes) * 100;
        }
        
        return retorno;
    }
    
    
}

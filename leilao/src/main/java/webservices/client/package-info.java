/**
 * Puts every JAXB type here in the service's XML namespace.
 */
@XmlSchema(namespace = "http://server.webservices/")
package webservices.client;

import javax.xml.bind.annotation.XmlSchema;

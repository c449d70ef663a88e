/*
 * Checks BaseJDS as a JasperReports data source over a list of objects. It first fills a compiled
 * report with two Produto records and reads the printed texts. It then calls next and
 * getFieldValue directly to see how list fields and absent fields come back.
 */
package relatorios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignField;

public class BaseJDSTest {

	@Test
	public void preencheUmaBandaPorRegistro() throws Exception {
		JasperReport relatorio = JasperCompileManager.compileReport(getClass().getResourceAsStream("Produtos.jrxml"));
		List<Produto> produtos = Arrays.asList(new Produto("Caneta", 10, null), new Produto("Papel", 25, null));

		JasperPrint impresso = JasperFillManager.fillReport(relatorio, new HashMap<String, Object>(), new BaseJDS(produtos));

		List<String> textos = new ArrayList<String>();
		// Only the first page is read, and every element on it is cast to JRPrintText, so the
		// template must hold text fields only.
		for (JRPrintElement elemento : impresso.getPages().get(0).getElements()) {
			textos.add(((JRPrintText) elemento).getFullText());
		}
		// One band per record, name then quantity, so both the private nome and the public
		// quantidade are read.
		assertEquals(Arrays.asList("Caneta", "10", "Papel", "25"), textos);
	}

	@Test
	public void listaViraFonteDeDadosECampoAusenteDaVazio() throws Exception {
		BaseJDS fonte = new BaseJDS(Arrays.asList(new Produto("Caneta", 10, Arrays.asList("azul", "preta"))));
		assertTrue(fonte.next());

		Object itens = fonte.getFieldValue(campo("itens"));
		assertTrue(itens instanceof BaseJDS);
		BaseJDS sublista = (BaseJDS) itens;
		assertTrue(sublista.next());
		assertTrue(sublista.next());
		assertFalse(sublista.next());

		// Produto has no preco field, and the source gives an empty string instead of null or an
		// exception.
		assertEquals("", fonte.getFieldValue(campo("preco")));
		assertFalse(fonte.next());
	}

	private static JRDesignField campo(String nome) {
		JRDesignField campo = new JRDesignField();
		campo.setName(nome);
		return campo;
	}
}

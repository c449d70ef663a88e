/*
 * Round-trips Compromisso entities through Hibernate against an in-memory HSQLDB database. It
 * checks that the Data field comes back as a DataHB holding the same instant, that changes made to
 * it in place are persisted on flush, merge and update, and that a null date survives. The session
 * factory is built once for the class and closed after all tests. salvar and carregar each use
 * their own short session, so the objects they return are detached.
 */
package utils.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DataHBTest {

	private static SessionFactory fabrica;

	@BeforeClass
	public static void iniciar() {
		// create-drop builds the schema from the mapping when the factory opens and drops it when
		// the factory closes, so each run starts with an empty table.
		fabrica = new Configuration()
				.setProperty("hibernate.dialect", "org.hibernate.dialect.HSQLDialect")
				.setProperty("hibernate.connection.driver_class", "org.hsqldb.jdbcDriver")
				.setProperty("hibernate.connection.url", "jdbc:hsqldb:mem:datahb")
				.setProperty("hibernate.connection.username", "sa")
				.setProperty("hibernate.connection.password", "")
				.setProperty("hibernate.hbm2ddl.auto", "create-drop")
				.addResource("utils/data/Compromisso.hbm.xml")
				.buildSessionFactory();
	}

	@AfterClass
	public static void parar() {
		fabrica.close();
	}

	private Long salvar(Data data) {
		Compromisso compromisso = new Compromisso();
		compromisso.setData(data);
		Session sessao = fabrica.openSession();
		sessao.beginTransaction();
		Long id = (Long) sessao.save(compromisso);
		sessao.getTransaction().commit();
		sessao.close();
		return id;
	}

	private Compromisso carregar(Long id) {
		Session sessao = fabrica.openSession();
		Compromisso compromisso = (Compromisso) sessao.get(Compromisso.class, id);
		sessao.close();
		return compromisso;
	}

	@Test
	public void gravaLeAlteraEFundeAData() {
		Data data = new Data(25, 12, 2026, 10, 30, 15);
		Long id = salvar(data);

		Data lida = carregar(id).getData();
		// The mapping type hands back a DataHB rather than a plain Data, and comparing
		// milliseconds checks that the time of day was kept as well as the date.
		assertTrue(lida instanceof DataHB);
		assertEquals(data.getTimeInMillis(), lida.getTimeInMillis());

		Session sessao = fabrica.openSession();
		sessao.beginTransaction();
		Compromisso compromisso = (Compromisso) sessao.get(Compromisso.class, id);
		// The date is changed in place with no setter call, so only dirty checking on the mapped
		// value can carry 26/12 to the database.
		compromisso.getData().addDia(1);
		sessao.flush();
		sessao.getTransaction().commit();
		sessao.close();
		assertEquals("26/12/2026 10:30:15", carregar(id).getData().toString("dd/MM/yyyy HH:mm:ss"));

		// Loaded in a session that is already closed, so merge must copy this detached date onto
		// the managed copy it returns.
		Compromisso destacado = carregar(id);
		destacado.setData(new Data(1, 1, 2027));
		sessao = fabrica.openSession();
		sessao.beginTransaction();
		Compromisso fundido = (Compromisso) sessao.merge(destacado);
		assertEquals("01/01/2027", fundido.getData().toString());
		sessao.getTransaction().commit();
		sessao.close();
		assertEquals("01/01/2027", carregar(id).getData().toString());

		// update de um objeto destacado compara a data lida do banco com a do objeto.
		destacado = carregar(id);
		destacado.getData().addDia(1);
		sessao = fabrica.openSession();
		sessao.beginTransaction();
		sessao.update(destacado);
		sessao.getTransaction().commit();
		sessao.close();
		assertEquals("02/01/2027", carregar(id).getData().toString());
	}

	@Test
	public void gravaELeDataNula() {
		// A null date is stored and read back as null, not as some default Data.
		Long id = salvar(null);
		assertNull(carregar(id).getData());
	}
}

package swing.componentes.mComponente.tabela;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * Cabeçalho do MTable; ao ser ligado a uma tabela passa a mostrar as colunas dela.
 */
public class MTableHeader extends JTableHeader {
	private static final long serialVersionUID = 1L;

	public MTableHeader() {
		super();
	}

	public void setTable(JTable table) {
		super.setTable(table);
		if (table != null) {
			setColumnModel(table.getColumnModel());
		}
	}
}

/*
 * Wraps a Swing spinner so it can be sized, placed and enabled through the MComponente methods,
 * and switched between a numeric model and a list model while a field records which kind is
 * active. getValoresModeloNumerico reads the numeric model back into a four-slot array and puts
 * SEM_VALOR in slots the model can't fill. Editability and colors are applied to the text field
 * inside the editor, and only when the editor is a JSpinner.DefaultEditor. With any other editor
 * those setters do nothing and isEditavel reports false.
 */
package swing.componentes.mComponente.spinner;

import java.awt.Color;
import java.util.List;

import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;

import swing.componentes.mComponente.MComponente;
import swing.eventos.change.EscutaSpinners;

public class MSpinner extends JSpinner implements MComponente {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Records which setModelo method ran last. It starts as MODELO_NUMERICO because a default
	 * JSpinner holds a SpinnerNumberModel. Calling setModel directly does not update it.
	 */
	private int modelo = MODELO_NUMERICO;
	/**
	 * Sentinel written into getValoresModeloNumerico slots that have no number, such as an
	 * unbounded minimum or maximum.
	 */
	public static final int SEM_VALOR = -999999999;
	public static final int MODELO_NUMERICO = 2021;
	public static final int MODELO_LISTA = 2022;
	
	/**
	 * Cria um novo Spinner numérico.
	 */
	public MSpinner() {
		setTamanho(50, 20);
	}

	@Override
	public void setTamanho(int largura, int altura) {
		setSize(largura, altura);
	}

	@Override
	public void setPosicao(int x, int y) {
		setLocation(x, y);
	}

	@Override
	public void setLimites(int x, int y, int largura, int altura) {
		setBounds(x, y, largura, altura);
	}

	@Override
	public void setHabilitado(boolean valor) {
		setEnabled(valor);
	}
	
	public void setModeloNumerico(double valor, double minimo, double maximo, double incremento) {
		// The double arguments are boxed as Double, so the minimum and maximum read back in
		// getValoresModeloNumerico are Double.
		setModel(new SpinnerNumberModel(valor, minimo, maximo, incremento));
		modelo = MODELO_NUMERICO;
	}
	
	public void setModeloLista(List<?> registros) {
		// The spinner steps through the list in its order. After this, getValoresModeloNumerico
		// sees a non-numeric model and returns zeros.
		setModel(new SpinnerListModel(registros));
		modelo = MODELO_LISTA;
	}
	
	public int getModelo() {
		return modelo;
	}
	
	/**
	 * Retorna um array com os valores atuais do SpinnerNumberModel.
	 * <p>
	 * valores[0] = Valor atual do Spinner;
	 * @see
	 * valores[1] = Interva-lo do Spinner;
	 * @see
	 * valores[2] = Valor minimo que o valor do Spinner pode assumir;
	 * @see
	 * valores[3] = Valor maximo que o valor do Spinner pode assumir
	 * 
	 * @return
	 */
	public double[] getValoresModeloNumerico() {
		// Array slots default to 0.0, so when the model is not a SpinnerNumberModel, for example
		// after setModeloLista, all four entries come back as 0.
		double[] valores = new double[4];
		
		if (getModel() instanceof SpinnerNumberModel) {
			if (((SpinnerNumberModel) getModel()).getValue() instanceof Double) {
				valores[0] = (Double) ((SpinnerNumberModel) getModel()).getValue();	
			} else if (((SpinnerNumberModel) getModel()).getValue() instanceof Integer) {
				// An Integer value is widened, so 5 becomes 5.0. Any other Number type falls
				// through to SEM_VALOR.
				valores[0] = (Integer) ((SpinnerNumberModel) getModel()).getValue();				
			} else {
				valores[0] = SEM_VALOR;
			}
			
			valores[1] = (((SpinnerNumberModel) getModel()).getStepSize()).doubleValue();
			
			// A null bound means the model is unbounded on that side, and SEM_VALOR is reported
			// for it.
			if (((SpinnerNumberModel) getModel()).getMinimum() != null) {
				valores[2] = (Double) ((SpinnerNumberModel) getModel()).getMinimum();				
			} else {
				valores[2] = SEM_VALOR;
			}
			
			if (((SpinnerNumberModel) getModel()).getMaximum() != null){
				valores[3] = (Double) ((SpinnerNumberModel) getModel()).getMaximum();
			} else {
				valores[3] = SEM_VALOR;
			}
			
		}
		
		return valores;
	}
	
	public void setEditavel(boolean editavel) {
		// An editor set through setEditor that is not a DefaultEditor has no known text field, so
		// the call is skipped for it.
		if (getEditor() instanceof JSpinner.DefaultEditor) {
			((JSpinner.DefaultEditor)getEditor()).getTextField().setEditable(editavel);	
		}		
	}
	
	public boolean isEditavel() {
		if (getEditor() instanceof JSpinner.DefaultEditor) {
			return ((JSpinner.DefaultEditor)getEditor()).getTextField().isEditable();
		}

		return false;
	}
	
	@Override
	public void setForeground(Color cor) {
		if (getEditor() instanceof JSpinner.DefaultEditor) {
			((JSpinner.DefaultEditor)getEditor()).getTextField().setForeground(cor);	
		}		
	}
	
	@Override
	public void setBackground(Color cor) {
		if (getEditor() instanceof JSpinner.DefaultEditor) {
			((JSpinner.DefaultEditor)getEditor()).getTextField().setBackground(cor);	
		}
	}
	
	public void addEventoListener(EscutaSpinners escutaSpinners) {
		// The listener is registered as a ChangeListener, so it is notified on every value change
		// of the model.
		addChangeListener(escutaSpinners);
	}

}

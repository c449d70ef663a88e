package swing.componentes.mCaixa.caixaLista;

import javax.swing.SwingConstants;

import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mComponente.label.MLabel;
import swing.componentes.mComponente.list.MLista;
import swing.containers.grupo.MGrupo;

//Faz a junção de um  Label com um MLista;
public class MCaixaLista extends MGrupo implements MCaixa {
    /**
     * Pairs one MLabel with one MLista in an MGrupo. The constructors pick the direction and order
     * from alinhamento.
     */
    private static final long serialVersionUID = 1L;
    private MLabel mLabel;
    private MLista mComponente;


    //Construtor;
    public MCaixaLista(String strLabel, int alinhamento) {
        mLabel = new MLabel();
        mComponente = new MLista();

        // LEFT and RIGHT build a row (HORIZONTAL). TOP and any other value build a column
        // (VERTICAL). LEFT and TOP add the label first; the other values add the list
        // first.
        if(alinhamento == SwingConstants.LEFT) {
            // Right-aligned so the text ends against the list beside it.
            mLabel.setHorizontalAlignment(SwingConstants.RIGHT);//Alinha à direita o Label;
            setAlinhamento(SwingConstants.HORIZONTAL);
            addComponente(mLabel);
            addComponente(mComponente);
        }else if(alinhamento == SwingConstants.RIGHT) {
            mLabel.setHorizontalAlignment(SwingConstants.LEFT);//Alinha à esquerda o Label;
            setAlinhamento(SwingConstants.HORIZONTAL);
            addComponente(mComponente);
            addComponente(mLabel);       		
        }else if(alinhamento == SwingConstants.TOP) {
            mLabel.setHorizontalAlignment(SwingConstants.LEFT);//Alinha à esquerda o Label;
            setAlinhamento(SwingConstants.VERTICAL);
            addComponente(mLabel);
            addComponente(mComponente);           
        }else {
            mLabel.setHorizontalAlignment(SwingConstants.LEFT);//Alinha à esquerda o Label;
            setAlinhamento(SwingConstants.VERTICAL);
            addComponente(mComponente);
            addComponente(mLabel);       	
        }

        mLabel.setText(strLabel);
    }


    /**
     * Same four layouts as the two-argument constructor. espacamento is passed only with the item
     * added first.
     */
    public MCaixaLista(String strLabel, int alinhamento, int espacamento) {
    	mLabel = new MLabel();
    	mComponente = new MLista();
    	
    	if(alinhamento == SwingConstants.LEFT) {
    		mLabel.setHorizontalAlignment(SwingConstants.RIGHT);//Alinha à direita o Label;
    		setAlinhamento(SwingConstants.HORIZONTAL);
    		addComponente(mLabel, espacamento);
    		addComponente(mComponente);
    	}else if(alinhamento == SwingConstants.RIGHT) {
    		mLabel.setHorizontalAlignment(SwingConstants.LEFT);//Alinha à esquerda o Label;
    		setAlinhamento(SwingConstants.HORIZONTAL);
    		addComponente(mComponente, espacamento);
    		addComponente(mLabel);       		
    	}else if(alinhamento == SwingConstants.TOP) {
    		mLabel.setHorizontalAlignment(SwingConstants.LEFT);//Alinha à esquerda o Label;
    		setAlinhamento(SwingConstants.VERTICAL);
    		addComponente(mLabel, espacamento);
    		addComponente(mComponente);           
    	}else {
    		mLabel.setHorizontalAlignment(SwingConstants.LEFT);//Alinha à esquerda o Label;
    		setAlinhamento(SwingConstants.VERTICAL);
    		addComponente(mComponente, espacamento);
    		addComponente(mLabel);       	
    	}

    	mLabel.setText(strLabel);
    }

    
    @Override //Método para exibição;
    public void setPosicao(int x, int y) {
        this.setLocation(x, y);
    }
    
    
    @Override
    public void setLimites(int x, int y, int larguraLabel, int alturaLabel, int larguraComponente, int alturaComponente, int espacamento) {
        this.setLocation(x, y);
        // Spacing goes to entry 0 of componentes. The constructors add the label first for LEFT
        // and TOP, and the list first otherwise.
        this.componentes.get(0).setEspacamento(espacamento);
        
        mLabel.setTamanho(larguraLabel, alturaLabel);
        mComponente.setTamanho(larguraComponente, alturaComponente);            
        
        // Kept last so the group is sized from the sizes just set.
        definirTamanhoGrupo();
    }


    /**
     * In Swing, disabling a container does not disable its children, so the label and list are set
     * one by one.
     */
    @Override //Método para habilitar a caixaForm;
    public void setHabilitado(boolean valor) {    
        this.setEnabled(valor);
        mLabel.setHabilitado(valor);
        mComponente.setHabilitado(valor);
    }
    
    
    @Override //Retorna o label da caixa;
    public MLabel getMLabel() {
        return mLabel;
    }

    
    //Retorna o componente da caixa;
    public MLista getMComponente() {
        return mComponente;
    }
}

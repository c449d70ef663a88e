package swing.componentes.mCaixa.caixaProgressao;

import javax.swing.SwingConstants;

import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mComponente.label.MLabel;
import swing.componentes.mComponente.progressao.MProgressao;
import swing.containers.grupo.MGrupo;

//Faz a junção de um  Label com um MProgressao;
public class MCaixaProgressao extends MGrupo implements MCaixa {
    /**
     * Pairs an MLabel with an MProgressao. The label also shows the status message from
     * setProgresso and addProgresso, which replaces the text given to the constructor.
     */
    private static final long serialVersionUID = 1L;
    private MLabel mLabel;
    private MProgressao mComponente;

    //Construtor;
    public MCaixaProgressao(String strLabel, int alinhamento) {
        mLabel = new MLabel();
        mComponente = new MProgressao();

        // LEFT and RIGHT build a row (HORIZONTAL). TOP and any other value build a column
        // (VERTICAL). LEFT and TOP add the label first; the other values add the bar
        // first.
        if(alinhamento == SwingConstants.LEFT) {
            // Right-aligned so the text ends against the bar beside it.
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
     * Same four layouts. espacamento is passed only with the item added first.
     */
    public MCaixaProgressao(String strLabel, int alinhamento, int espacamento) {
    	mLabel = new MLabel();
    	mComponente = new MProgressao();
    	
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

    
    //Construtores que definem o mínimo e o máximo da progressão;
    public MCaixaProgressao(String strLabel, int alinhamento, int minimo, int maximo) {
        mLabel = new MLabel();
        // minimo and maximo go straight to MProgressao. The layout branches below match the other
        // constructors.
        mComponente = new MProgressao(minimo, maximo);

        if(alinhamento == SwingConstants.LEFT) {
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
     * Range constructor combined with the spacing rule of the three-argument form.
     */
    public MCaixaProgressao(String strLabel, int alinhamento, int minimo, int maximo, int espacamento) {
    	mLabel = new MLabel();
    	mComponente = new MProgressao(minimo, maximo);
    	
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
        // Spacing goes to entry 0 of componentes. That is the label for LEFT and TOP and the bar
        // otherwise.
        this.componentes.get(0).setEspacamento(espacamento);
        
        mLabel.setTamanho(larguraLabel, alturaLabel);
        mComponente.setTamanho(larguraComponente, alturaComponente);            
        
        // Kept last so the group is sized from the sizes just set.
        definirTamanhoGrupo();
    }


    /**
     * Disabling the container alone would leave the label and bar enabled, so each is set
     * explicitly.
     */
    @Override //Método para habilitar a caixaForm;
    public void setHabilitado(boolean valor) {    
        this.setEnabled(valor);
        mLabel.setHabilitado(valor);
        mComponente.setHabilitado(valor);
    }
    
    
    //Altera o progresso da caixa e redesenha o label na hora;
    public void setProgresso(int progresso, String mensagem) {
        mComponente.setProgresso(progresso);
        // The message overwrites the label, so the constructor's strLabel is gone after the first
        // update.
        mLabel.setText(mensagem);
        // paintImmediately paints synchronously. The message then shows even when this runs on the
        // event thread during long work that keeps queued repaints from running. The area is the
        // whole box size, taken in the label's coordinates.
        mLabel.paintImmediately(0, 0, this.getWidth(), this.getHeight());
    }


    //Soma ao progresso da caixa;
    public void addProgresso(int progresso, String mensagem) {
        // Unlike setProgresso there is no immediate paint. The new message appears only on the
        // next regular repaint.
        mComponente.addProgresso(progresso);
        mLabel.setText(mensagem);
    }

    
    @Override //Retorna o label da caixa;
    public MLabel getMLabel() {
    	return mLabel;
    }

    
    //Retorna o componente da caixa;
    public MProgressao getMComponente() {
    	return mComponente;
    }
}

// Stand-in do servidor de processos: inicia cada ServCli como processo java nesta maquina.
import Interfaces.*;
import org.omg.CORBA.ORB;

public class ServProcessos extends _iProcessosImplBase {
	static int porta;

	public int StartServCli(String argumentos, String modo) {
		try {
			Runtime.getRuntime().exec("java -cp " + System.getProperty("java.class.path") + " ServProcessos " + ++porta + " " + argumentos);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return porta;
	}

	static ORB inicia(String[] args) throws Exception {
		ORB orb = ORB.init(new String[] {"-ORBServerHost", "localhost", "-ORBServerPort", args[0]}, null);
		porta = Integer.parseInt(args[0]);
		boolean servCli = args[args.length - 1].equals("-InitServCli");
		org.omg.CORBA.Object obj = servCli ? new _iProcCliImplBase() {
			public void fnShutdown() {
				System.exit(0);
			}
		} : new ServProcessos();
		orb.connect(obj);
		((com.sun.corba.ee.impl.orb.ORBImpl) orb).register_initial_reference(servCli ? "ServCli" : "ServProcessos2", obj);
		return orb;
	}

	public static void main(String[] args) throws Exception {
		inicia(args).run();
	}
}

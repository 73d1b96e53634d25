/*
 * Provides fixed data for a local SQL database as static fields: scripts that create the schema
 * and rebuild the parameters table, an update over a fixed set of parameter names, and a seed
 * table of name/value rows. Nothing here runs a statement; other code reads these values. Both the
 * rebuild script and the update name a table that createSchema creates. The rebuild script begins
 * with a plain DROP TABLE, which fails if the table does not exist yet, so createSchema has to
 * have run before it.
 */
package com.welvetix.core;

/**
 * Declared final and made up only of static fields, so all values are shared through the class. It
 * cannot be subclassed.
 */
public final class ZoopDefaults {
  /**
   * Builds a single string holding several semicolon-terminated statements: five CREATE TABLE
   * statements and two CREATE INDEX statements. Whatever executes it must therefore accept more
   * than one statement per call, or split the string on the semicolons. The tabs, spaces and
   * newlines only affect layout, because SQL ignores whitespace between tokens. The fragments are
   * joined with + and nothing is inserted between them, so each fragment must keep a comma or
   * whitespace at its edge. For example, removing the tab before textExtra would join it onto the
   * comma-terminated text column only because of that comma. In the parameters table, did is the
   * autoincrement primary key and id is a separate plain integer column. The first index covers
   * lookups by (setId, name) and the second covers lookups by name alone. Terminals.vdate has no
   * default value. In Log and the parameters table, vdate defaults to CURRENT_TIMESTAMP when an
   * insert leaves it out.
   */
  public static String createSchema = "\t" +
      "CREATE TABLE CurrentDevice (deviceId integer);  \n" +
      "\tCREATE TABLE CurrentUserSession (sessionId integer);  \n  \n" +
      "\tCREATE TABLE Terminals (   \n" +
      "\t\tid                   INTEGER PRIMARY KEY AUTOINCREMENT, " +
      " \n" +
      "\t\tname                 VARCHAR(255) NOT NULL, " +
      "userCode             CHAR(18) NULL, " +
      "idStore              INTEGER NULL, " +
      "vflag                INTEGER DEFAULT 1 NULL, " +
      "vdate timestamp, " +
      "vsid                 INTEGER NULL  \n" +
      "\t\t);  \n  \n  \n\tCREATE TABLE Log (   \n" +
      "\t\tid                   INTEGER PRIMARY KEY AUTOINCREMENT,  " +
      "\n" +
      "\t\tlogId                INTEGER NULL, " +
      "\t\ttext                 TEXT NULL, " +
      "\t\ttextExtra            TEXT NULL, " +
      "\t\tnumberExtra          INTEGER NULL, " +
      "\t\tlogType              INTEGER NULL, " +
      "\t\tvflag                INTEGER DEFAULT 1 NULL, " +
      "\t\tvdate                DATETIME DEFAULT CURRENT_TIMESTAMP, " +
      "\t\tvsid                 INTEGER NULL  \n" +
      "\t\t);  \n  \n" +
      "\tCREATE TABLE ZoopParameters (  \n" +
      "\t\t\tdid\t\t\t\t\t INTEGER PRIMARY KEY AUTOINCREMENT,  \n" +
      "\t\t\tid                   INTEGER,  " +
      "\n  \n" +
      "\t\t\tsetId\t\t\t\t TEXT NULL," +
      "\t \t" +
      " \n" +
      "\t\t\tname                 TEXT NOT NULL,  " +
      "\n" +
      "\t\t\tvalue                TEXT NULL,  \t \n" +
      "\t\t\tdataType\t\t\t INTEGER,  \t" +
      "\t" +
      " \n" +
      "\t\t\tendUserAccessType\t INTEGER,  \t\t \n" +
      "\t\t\tvflag                INTEGER DEFAULT 1 NULL,  " +
      "\n" +
      "\t\t\tvdate \t\t\t\t DATETIME DEFAULT CURRENT_TIMESTAMP, " +
      "  \n" +
      "\t\t\tvsid                 INTEGER DEFAULT 0 NULL  " +
      "\n\t);  \n  \n" +
      "\tCREATE INDEX inZoopParameters ON ZoopParameters( setId, name); " +
      " \n" +
      "\tCREATE INDEX isZoopParameters ON ZoopParameters( name);  \n" +
      " " +
      " \n";
  /**
   * Drops the parameters table and creates it again with the same columns and defaults as in
   * createSchema. Every row stored in the table is lost. Declaring setId as TEXT without NULL
   * changes nothing, because columns are nullable unless NOT NULL is given. Dropping a table also
   * drops its indexes, and this script does not contain the two CREATE INDEX statements from
   * createSchema. After it runs, lookups by setId and name have no index unless those statements
   * are executed separately.
   */
  public static String recreateParametersTable = "  DROP TABLE ZoopParameters; \n  \n" +
      "\tCREATE TABLE ZoopParameters (  \n" +
      "\t\t\tdid\t\t\t\t\t INTEGER PRIMARY KEY AUTOINCREMENT,  \n" +
      "\t\t\tid                   INTEGER,  " +
      "\n  \n" +
      "\t\t\tsetId\t\t\t\t TEXT," +
      "\t" +
      " \n" +
      "\t\t\tname                 TEXT NOT NULL,  " +
      "\n" +
      "\t\t\tvalue                TEXT NULL,  \t \n" +
      "\t\t\tdataType\t\t\t INTEGER,  \t" +
      "\t" +
      " \n" +
      "\t\t\tendUserAccessType\t INTEGER,  \t\t \n" +
      "\t\t\tvflag                INTEGER DEFAULT 1 NULL,  " +
      "\n" +
      "\t\t\tvdate \t\t\t\t DATETIME DEFAULT CURRENT_TIMESTAMP, " +
      "  \n" +
      "\t\t\tvsid                 INTEGER DEFAULT 0 NULL  " +
      "\n\t);  \n" +
      "  \n";
  /**
   * Sets setId to null on every parameter row whose name appears in the IN list, whichever set the
   * row belonged to before. Rows with other names are left alone. Some names appear twice in the
   * list, which has no effect, because IN matches a row once no matter how often a value repeats.
   * In SQL a null never compares equal to anything, so a later filter of the form setId = value
   * will not find these rows. Only setId IS NULL will match them. The parentheses around the
   * string concatenation do not change the result.
   */
  public static String clearSetIds = ("update ZoopParameters set setId = null where name in ('publishableKey', " +
      "'marketplaceId', 'currentLoggedinUsername', 'currentLoggedinSecurityToken', 'firstname', 'lastname', " +
      "'Seller', 'sellerName', 'sellerId', 'sellerTaxIdType', 'sellerTaxId', 'sellerTaxIdType', 'sellerTaxId');\n");
  /**
   * Holds rows of exactly three strings each: a parameter name, its value, and a timestamp written
   * as zero-padded year-month-day hour:minute:second text. Because every timestamp has that fixed
   * width, comparing two of them as strings gives the same order as comparing them in time. The
   * final modifier fixes only the outer array reference, so the elements of the outer and inner
   * arrays can still be replaced at run time. Pieces joined with + are constants, so they are
   * combined at compile time into one string. For example, a timestamp split as "2015-07-07 " +
   * "22:54:03" is stored as a single value. Leading, trailing and inner spaces in the values are
   * kept exactly as written. Some padded display strings, such as "RETIRE O CARTAO " with 16
   * characters, would change length if trimmed.
   */
  public static final String[][] defaultParameters = new String[][]{
      new String[]{"GPECK", "2", "2014-12-11 09:02:03"},
      new String[]{"zoopTerminalEndpoint", "https://api.zoop.ws/v1/card-present/terminals/TERMINAL_ID",
          "2014-12-11 09:02:03"},
      new String[]{"zoopInitializationEndpoint", "https://api.zoop.ws/v1/card-present/terminals/TERMINAL_ID/logon",
          "2014-12-11 09:02:03"}, new String[]{"zoopVoidTransactionEndpoint",
      "https://api.zoop.ws/v1/card-present/marketplaces/MARKETPLACE_ID/transactions/TRANSACTION_ID/void",
      "2014-12-11 09:02:03"},
      new String[]{"zoopBuyerEndpoint", "https://api.zoop.ws/v1/marketplaces/MARKETPLACE_ID/buyers",
          "2014-12-11 09:02:03"},
      new String[]{"zoopTransactionEndpointv1.1",
          "https://api.zoop.ws/v1.1/card-present/marketplaces/MARKETPLACE_ID/sellers/SELLER_ID/transactions",
          "2015-03-17 20:54:03"},
      new String[]{"zoopCommitTransactionEndpointv1.1",
          "https://api.zoop.ws/v1.1/card-present/marketplaces/MARKETPLACE_ID/transactions/TRANSACTION_ID",
          "2015-03-17 20:57:03"},
      new String[]{"zoopTerminalCreationEndpoint", "https://api.zoop.ws/v1/card-present/terminals",
          "2014-12-11 09:02:03"},
      new String[]{"zoopSendReceiptViaEmailEndpoint",
          "https://api.zoop.ws/v1/marketplaces/MARKETPLACE_ID/receipts/RECEIPT_ID/emails", "2014-12-11 09:02:03"},
      new String[]{"zoopSendReceiptViaSMSEndpoint", "https://api.zoop.ws/v1/marketplaces/MARKETPLACE_ID/receipts/RECEIPT_ID/texts",
          "2014-12-11 09:02:03"},
      new String[]{"zoopSendReceiptViaDefaultEndpoint",
          "https://api.zoop.ws/v1/marketplaces/MARKETPLACE_ID/receipts/RECEIPT_ID/send", "2014-12-11 09:02:03"},
      new String[]{"zoopAddSignatureToReceiptEndpoint",
          "https://api.zoop.ws/v1/marketplaces/MARKETPLACE_ID/receipts/RECEIPT_ID", "2014-12-11 09:02:03"},
      new String[]{"zoopSearchTerminalEndpoint",
          "https://api.zoop.ws/v1/card-present/terminals/search?serial_number=TSN", "2014-12-11 09:02:03"},
      new String[]{"zoopUpdateTerminalEndpoint",
          "https://api.zoop.ws/v1/card-present/terminals/search?serial_number=TSN", "2014-12-11 09:02:03"},
      new String[]{"Global Payments Acquirer Network Id", "04", "2014-12-11 09:02:03"},
      new String[]{"Terminal Pooling Sleep Interval in Milliseconds", "500", "2014-12-11 09:02:03"},
      new String[]{"Terminal/End of Transaction Message Timeout (Seconds)", "20", "2014-12-11 09:02:03"},
      new String[]{"HTTP Timeout", "40", "2015-02-09 12:31:03"},
      new String[]{"Default currency code", "BRL", "2014-12-11 09:02:03"},
      new String[]{"SGCOEMV", "1", "2014-12-11 09:02:03"},
      new String[]{"zoopEncryptionMode", "3", "2014-12-11 09:02:03"},
      new String[]{"zoopMasterKeyIndex", "17", "2014-12-11 09:02:03"},
      new String[]{"zoopCheckPINOnServer", "0", "2014-12-11 09:02:03"},
      new String[]{"Default transaction description", "Getting paid with Zoop Checkout Chip&PIN",
          "2014-12-11 09:02:03"},
      new String[]{"Signature Image Max Width", "800", "2014-12-11 09:02:03"},
      new String[]{"terminal_message_terminal_error", "Erro no Terminal (erro desconhecido)", "2014-12-11 09:02:03"},
      new String[]{"terminal_message_insert_chip_card_or_swipe", "Insira ou passe o cartão", "2014-12-11 09:02:03"},
      new String[]{"terminal_message_insert_chip_card_only", "Cartão de CHIP. Insira o cartão", "2014-12-11 09:02:03"},
      new String[]{"terminal_message_read_error", "Erro na leitura. Tente novamente", "2014-12-11 09:02:03"},
      new String[]{"terminal_initialization_message", "Inicializando terminal...", "2014-12-11 09:02:03"},
      new String[]{"terminal_message_empty", "", "2014-12-11 09:02:03"},
      new String[]{"unidentified_cardholder_name", "<Nome indisponível>", "2015-02-10 21:21:03"},
      new String[]{"terminal_message_wait", "Aguarde...", "2015-07-07 22:54:03"},
      new String[]{"terminal_message_charge_aborted", "CANCELANDO. AGUARDE", "2015-07-07 22:54:03"},
      new String[]{"terminal_display_message_zoop", "      ZOOP      ", "2015-07-07 22:54:03"},
      new String[]{"terminal_display_message_zoop_approved", "TRANS. APROVADA  ZOOP  APROVADO ", "2015-07-07 " +
          "22:54:03"},
      new String[]{"terminal_display_message_remove_card", "RETIRE O CARTAO ", "2015-07-07 22:54:03"},
      new String[]{"terminal_display_message_not_authorized", " NAO AUTORIZADO ", "2015-07-07 22:54:03"},
      new String[]{"terminal_display_void_transaction_failed", "ERRO CANCELANDO", "2015-07-07 22:54:03"},
      new String[]{"terminal_display_void_transaction_succeeded", " CANCELADO OK  ", "2015-07-07 22:54:03"},
      new String[]{"terminal_display_message_transaction_denied", " TRANSACAO NAO     AUTORIZADA   ", "2015-07-07 " +
          "22:54:03"},
      new String[]{"terminal_display_message_terminal_error", "ERRO NA OPERACAO", "2015-07-07 22:54:03"},
      new String[]{"terminal_display_message_transaction_approved", "ZOOP   TRANSACAO   AUTORIZADA   ", "2015-07-07 " +
          "22:54:03"},
      new String[]{"terminal_display_wait_message", " PROCESSANDO... ", "2015-07-07 22:54:03"},
      new String[]{"terminal_display_use_chip_instead_of_magstripe", " CARTAO DE CHIP INSIRA O CARTAO ", "2015-07-07 " +
          "22:54:03"},
      new String[]{"terminal_display_use_magstripe_instead_of_chip", "ERRO NO CHIP.USETARJA MAGNETICA ", "2015-07-07 " +
          "22:54:03"},
      new String[]{"terminal_display_read_error", "ERRO DE LEITURA TENTE NOVAMENTE", "2015-07-07 22:54:03"},
      new String[]{"terminal_display_cant_reach_network", "ERRO COMUNICACAO    COM A REDE", "2015-07-07 22:54:03"},
      new String[]{"terminal_display_charge_aborted", "    OPERACAO       CANCELADA    ", "2015-07-07 22:54:03"},
      new String[]{"terminal_display_type_last_4_app", "ENTRE 4 ULTIMOS DIGITOS NO APP", "2015-07-07 22:54:03"},
      new String[]{"terminal_display_type_cvc_app", "ENTRE CVC(ATRAS CARTAO) NO APP", "2015-07-07 22:54:03"},
      new String[]{"terminal_display_insert_card_to_void_transaction", "Insira ou passe o cartão para estornar a " +
          "transação...", "2014-12-11 09:02:03"},
      new String[]{"terminal_display_transaction_denied", "A transação não foi autorizada.", "2015-01-26 20:52:03"},
      new String[]{"terminal_display_transaction_message_remove_card", "Retire o cartão do terminal. A transação não "
          + "foi aprovada.", "2015-01-26 20:52:03"},
      new String[]{"terminal_display_transaction_error", "Erro na transação.", "2015-01-26 20:52:03"},
      new String[]{"terminal_message_transaction_approved", "Transação aprovada.", "2014-12-11 09:02:03"},
      new String[]{"checkout_message_use_chip_instead_of_magstripe", "Cartão de CHIP. Favor insirir o cartão/ Usar " +
          "CHIP .", "2014-12-11 09:02:03"},
      new String[]{"checkout_message_void_transaction_failed", "Houve um erro cancelando a transação", "2014-12-11 " +
          "09:02:03"},
      new String[]{"checkout_message_void_transaction_succeeded", "A transação foi cancelada", "2014-12-11 09:02:03"},
      new String[]{"terminal_display_fallback_to_magstripe", "Houve um problema com o cartão de chip. Passe a tarja "
          + "magnética.", "2014-12-11 09:02:03"},
      new String[]{"error_in_request_to_remove_card", "Não foi possível verificar remoção do cartão do terminal",
          "2015-03-02 22:34:03"},
      new String[]{"Installment Plan Cancel Payment", "Cancelar Credito Parcelado", "2014-12-11 09:02:03"},
      new String[]{"Installment Plan Credit Payment", "Credito a vista", "2014-12-11 09:02:03"},
      new String[]{"Terminal wait message", "Processando...", "2014-12-11 09:02:03"},
      new String[]{"Minimum charge amount", "1", "2014-12-11 09:02:03"},
      new String[]{"Maximum charge amount", "1000000", "2014-12-11 09:02:03"},
      new String[]{"installment_options", "{number_of_payments}x de R{payment_value}, total {total}", "2014-12-11 " +
          "09:02:03"},
      new String[]{"terminal_message_enter_pin", "Digite o PIN no terminal", "2014-12-11 09:02:03"},
      new String[]{"zoopApiSettingsEndpoint", "https://api.zoop.ws/v1/marketplaces/MARKETPLACE_ID/api_settings",
          "2014-12-11 09:02:03"},
      new String[]{"option_cancel", "Cancelar", "2014-12-11 09:02:03"},
      new String[]{"defaultAcquirerId", "04", "2014-12-11 09:02:03"},
      new String[]{"OMGP1On04", "101", "2015-03-09 16:58:03"},
      new String[]{"OMGP2On04", "64", "2015-03-20 22:05:03"},
      new String[]{"OCF1On0413", "96", "2015-03-17 18:14:03"},
      new String[]{"OCF2On0413", "0", "2015-03-17 18:14:03"},
      new String[]{"OCF1On0423", "96", "2015-03-17 18:14:03"},
      new String[]{"OCF2On0423", "128", "2015-03-17 18:14:03"},
      new String[]{"OCF1On0433", "96", "2015-03-17 18:14:03"},
      new String[]{"OCF2On0433", "0", "2015-03-17 18:14:03"},
      new String[]{"OCF1On0443", "96", "2015-03-17 18:14:03"},
      new String[]{"OCF2On0443", "128", "2015-03-17 18:14:03"},
      new String[]{"OCF1On0410", "101", "2015-03-17 18:14:03"},
      new String[]{"OCF2On0410", "0", "2015-03-17 18:14:03"},
      new String[]{"OCF1On0420", "101", "2015-03-17 18:14:03"},
      new String[]{"OCF2On0420", "128", "2015-03-17 18:14:03"},
      new String[]{"OCF1On0430", "101", "2015-03-17 18:14:03"},
      new String[]{"OCF2On0430", "0", "2015-03-17 18:14:03"},
      new String[]{"OCF1On0440", "101", "2015-03-17 18:14:03"},
      new String[]{"OCF2On0440", "128", "2015-03-17 18:14:03"},
      new String[]{"ZAPIErrMsg/8781001", "Não foi possível conectar com ao terminal. Ele está desligado ou fora " +
          "de alcance?", "2015-06-16 10:43:03"},
      new String[]{"ZAPIErrMsg/8781002", "Não foi encontrado um terminal na lista de dispositivos pareados. Faça o " +
          "pareamento Bluetooth (pairing) com o terminal.", "2015-06-16 10:44:03"},
      new String[]{"ZAPIErrMsg/8781003", "Erro de comunicação com o terminal. O terminal está ligado?",
          "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781004", "Erro não esperado. Tente novamente.", "2014-12-11 20:26:03"},
      new String[]{"ZAPIErrMsg/8781005", "Erro inesperado na comunicação com o terminal", "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781006", "Sem conexão/ Rede indisponível", "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781007", "O valor mínimo para cobrança com cartão de crédito é de {value}",
          "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781008", "O valor máximo para cobrança com cartão de crédito é de {value}",
          "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781009", "Operação não disponível para essa transação", "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781010", "Existem múltiplos terminais Zoop pareados", "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781011", "Você não está autorizado a cobrar", "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781012", "Esse cartão não pode ser cobrado", "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781013", "[selected_payment_type] selecionado e [card_payment_type] utilizado, ou" +
          " Bandeira não suportada.", "2015-03-22 10:55:03"},
      new String[]{"ZAPIErrExp/8781013", "Esse erro pode ocorrer porque a operação seleciona foi crédito e um " +
          "cartão de débito foi usado", "2015-03-22 10:55:03"},
      new String[]{"ZAPITerminalMsg/8781013", "TIPO CARTAO INV.MAIS INFO NA APP", "2015-06-23 15:51:03"},
      new String[]{"ZAPIErrMsg/8781014", "Últimos 4 digitos do cartão estão incorretos", "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781015", "Código de verificação do cartão (CVC) incorreto", "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781016", "Data de expiração do cartão incorreta", "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781017", "Informação adicional do cartão não digitada", "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781018", "Esse terminal não está apto a ser utilizado", "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781019", "A transação não foi aprovada", "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781020", "Erro não esperado. Transação cancelada", "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781021", "O cartão utilizado não é suportado", "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8200013", "Transação cancelada", "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/8781022", "Erro no Bluetooth do celular. O Bluetooth está desligado?",
          "2014-12-11 09:02:03"},
      new String[]{"ZAPIErrMsg/UNDEFINED", "Ocorreu um problema não identificado", "2015-10-05 14:32:00"},
      new String[]{"ZAPIErrExp/UNDEFINED", "Não existe uma descrição para esse problema. A equipe Zoop foi " +
          "notificada e irá investigar o problema.", "2015-10-05 14:32:00"},
      new String[]{"ZAPITerminalMsg/UNDEFINED", "Erro. Ver msg na    aplicacao   ", "2015-10-06 05:31:00"},
      new String[]{"ZAPIErrMsg/8781023", "Erro na comunicação com terminal (Bluetooth)", "2014-12-11 23:00:03"},
      new String[]{"ZAPIErrMsg/8781026", "Senha/ PIN inválida para este cartão ", "2015-02-11 14:26:03"},
      new String[]{"ZAPITerminalMsg/8781026", " ERRO SENHA/PIN FIM DE COBRANCA ", "2015-02-11 14:26:03"},
      new String[]{"ZAPIErrMsg/8781024", "Operação cancelada pelo usuário", "2014-12-21 23:00:03"},
      new String[]{"ZAPITerminalMsg/8781024", "   OPERACAO        CANCELADA    ", "2015-07-07 22:54:03"},
      new String[]{"ZAPIErrMsg/8781025", "Operação cancelada pelo usuário no terminal", "2015-06-16 10:44:03"},
      new String[]{"ZAPITerminalMsg/8781025", "   OPERACAO        CANCELADA    ", "2015-07-07 22:54:03"},
      new String[]{"ZTIIP", "Aguarde, preparando terminal", "2014-12-21 09:49:03"},
      new String[]{"878164", ".*(@clientfleet).*", "2015-01-08 18:21:03"},
      new String[]{"878165", "((teste).*(@paygate)|testepaygate|(teste).*(@paygate\\.example)).*", "2015-07-31 08:37:03"},
      new String[]{"878166", "(homolog@paygate|homologpaygate|homolog@paygate\\.example|testehomolog@paygate\\.example).*",
          "2015-01-28 15:41:03"},
      new String[]{"AS.regexTerminalsAccepted", "(PP|PAX|Mobile Rede|MOBIPIN-).*", "2015-07-28 11:16:03"},
      new String[]{"878167", "Procurando terminal...", "2015-06-16 10:45:03"},
      new String[]{"878168", "Terminal selecionado", "2015-06-16 10:45:03"},
      new String[]{"878169", "Selecione o terminal", "2015-06-16 10:45:03"},
      new String[]{"878170", "Registrando o terminal...", "2015-06-16 10:45:03"},
      new String[]{"878171", "Terminal registrado", "2015-06-16 10:44:03"},
      new String[]{"878172", "Conectando ao terminal...", "2015-06-16 10:46:03"},
      new String[]{"878173", "ERRO COMUNICACAO    COM A REDE", "2015-07-07 22:54:03"},
      new String[]{"878174", "ERRO DE INTERNETRETIRE O CARTAO ", "2015-07-07 22:54:03"},
      new String[]{"878175", " IDENTIFICANDO     TERMINAL     ", "2015-07-07 22:54:03"},
      new String[]{"878176", "    AGUARDE     CONFIG. TERMINAL", "2015-07-07 22:54:03"},
      new String[]{"878179", "20", "2015-03-05 01:23:03"},
      new String[]{"878181", "Confirmando a transação. Aguarde...", "2015-03-09 06:37:03"},
      new String[]{"878182", " CONFIRMANDO...     AGUARDE", "2015-07-07 22:54:03"},
      new String[]{"2PCOn", "1", "2015-05-15 14:50:03"},
      new String[]{"878183", " ERRO NO CHIP,  PASSE A TARJA", "2015-07-07 22:54:03"},
      new String[]{"878184", "Erro na leitura do chip. Passe a tarja magnética", "2015-03-18 12:50:03"},
      new String[]{"878185",
          "https://api.zoop.ws/v1/marketplaces/[MARKETPLACE_ID]/sellers/[SELLER_ID]/transactions?date_range[gte]=[TIMESTAMP_GTE]&date_range[lte]=[TIMESTAMP_LTE]",
          "2015-04-07 18:41:03"},
      new String[]{"878186", "VALOR:", "2015-03-20 19:38:03"},
      new String[]{"878187", "senha:", "2015-03-20 19:38:03"},
      new String[]{"878188", "Preparando terminal: [percentage]", "2015-03-25 11:08:03"},
      new String[]{"878189", "CONFIG. TERMINAL", "2015-03-25 11:08:03"},
      new String[]{"878192", "5", "2015-04-15 13:49:03"},
      new String[]{"878193", "1", "2015-04-18 16:45:03"},
      new String[]{"878194", "30", "2015-04-20 11:19:03"},
      new String[]{"878195", "10", "2015-04-20 11:23:03"},
      new String[]{"878196", "https://api.zoop.ws/v1/marketplaces/[MARKETPLACE_ID]/receipts/[RECEIPT_ID]",
          "2015-04-28 22:54:03"},
      new String[]{"878197", "30", "2015-05-02 08:33:03"},
      new String[]{"878198", "http://203.0.113.10/Zoop/tools/receiveSQLLog.php", "2015-05-13 19:27:03"},
      new String[]{"878199", "    AGUARDE     ", "2015-05-28 18:08:03"},
      new String[]{"878200", "Aguarde...", "2015-05-28 18:08:03"},
      new String[]{"878201", "Erro na conexão segura (TLS/ SSL). Será que a data e hora do celular estão erradas?",
          "2015-05-29 20:50:03"},
      new String[]{"878202", "Conectado. Aguarde.", "2015-06-01 18:20:03"},
      new String[]{"878203", "75", "2015-06-01 19:49:03"},
      new String[]{"878204", "60", "2015-06-01 20:01:03"},
      new String[]{"878205", "Insira ou passe o cartão para estornar a transação...", "2015-06-01 20:01:03"},
      new String[]{"878206", "Estorno cancelado. Nenhum cartão foi inserido.", "2015-06-01 20:01:03"},
      new String[]{"878207", "Insira ou passe o cartão para fazer uma cobrança...", "2015-06-02 09:04:03"},
      new String[]{"878208", "Cobrança cancelada. Nenhum cartão foi inserido.", "2015-06-02 09:04:03"},
      new String[]{"878209", "Conectado. Aguarde.", "2015-06-03 01:22:03"},
      new String[]{"878210", "Insira ou passe o cartão iniciando com [pan_first4] para estornar a cobrança",
          "2015-06-03 02:20:03"},
      new String[]{"878211", "Erro no cartão. Retire e tente novamente", "2015-06-10 13:10:03"},
      new String[]{"878212", "RETIRE O CARTAO INSIRA NOVAMENTE", "2015-06-10 13:10:03"},
      new String[]{"878213", "INSIRA NOVAMENTE", "2015-06-10 13:17:03"},
      new String[]{"878215", "https://portal.paygate.example/comprar-leitor-cartoes", "2015-06-11 18:15:03"},
      new String[]{"878216", "Se você ainda não possui um terminal (leitor de cartões chip&senha) para \"passar\" " +
          "(cobrar) o cartão dos seus clientes, clique no link abaixo para fazer o pedido e comprar um terminal " +
          "Zoop.", "2015-06-16 10:47:03"},
      new String[]{"878217", "Para saber mais informações sobre o terminal (leitor de cartões chip&senha), entre " +
          "em contato com ", "2015-06-16 10:48:03"},
      new String[]{"ZTM:Datecs", "PP.*", "2015-06-15 06:37:03"},
      new String[]{"ZTM:PAX", "(PAX|Mobile Rede).*", "2015-07-28 11:17:03"},
      new String[]{"ZTM:Gertec", "MOBIPIN-.*", "2015-06-15 06:39:03"},
      new String[]{"878218", "(Não idenficado)", "2015-06-15 07:24:03"},
      new String[]{"878219", "(active|enabled)", "2015-06-17 09:40:03"},
      new String[]{"878220", "Crédito", "2015-06-21 13:08:03"},
      new String[]{"878221", "Débito", "2015-06-21 13:08:03"},
      new String[]{"878222", "Crédito Parcelado", "2015-06-21 13:08:03"},
      new String[]{"878223", "Todos os cartões", "2015-06-21 13:08:03"},
      new String[]{"878225", "A transação não foi autorizada.", "2015-06-24 05:55:03"},
      new String[]{"87822400", "TRANS. APROVADA #TRANS. APROVADA |A transação não foi autorizada.", "2015-07-09 04:10:03"},
      new String[]{"87822408", "NAO AUTORIZADA  #NAO AUTOR. - 08 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822410", "NAO AUTORIZADA  #LIGAR EMISSOR-10|A transação não foi autorizada. Recomendar ao " +
          "cliente ligar para o emissor (telefone atrás do cartão)", "2015-07-09 04:10:03"},
      new String[]{"87822411", "NAO AUTORIZADA  #LIGAR EMISSOR-11|A transação não foi autorizada. Recomendar ao " +
          "cliente ligar para o emissor (telefone atrás do cartão)", "2015-07-09 04:10:03"},
      new String[]{"87822416", "NAO AUTORIZADA  #LIGAR EMISSOR-16|A transação não foi autorizada. Recomendar ao " +
          "cliente ligar para o emissor (telefone atrás do cartão)", "2015-07-09 04:10:03"},
      new String[]{"87822405", "NAO AUTORIZADA  #LIGAR EMISSOR-05|A transação não foi autorizada. Recomendar ao " +
          "cliente ligar para o emissor (telefone atrás do cartão)", "2015-07-09 04:10:03"},
      new String[]{"87822454", "CARTAO VENCIDO  #CRT VENCIDO - 54|A transação não foi autorizada. O cartão do cliente" +
          " está vencido.", "2015-07-09 04:10:03"},
      new String[]{"87822459", "NAO AUTORIZADA  #CRT SUSPENSO-59 |A transação não foi autorizada. O cartão do cliente" +
          " está suspenso.", "2015-07-09 04:10:03"},
      new String[]{"87822460", "NAO AUTORIZADA  #NAO AUTOR. - 60 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822462", "NAO AUTORIZADA  #NAO AUTOR. - 62 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822466", "NAO AUTORIZADA  #NAO AUTOR. - 66 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822475", "SENHA INVALIDA  #SENHA INVAL.-75 |A transação não foi autorizada. Senha inválida",
          "2015-07-09 04:10:03"},
      new String[]{"87822401", "TRANS. REFERIDA #LIGAR EMISSOR-01|A transação não foi autorizada. Recomendar ao " +
          "cliente ligar para o emissor (telefone atrás do cartão)", "2015-07-09 04:10:03"},
      new String[]{"87822402", "TRANS. REFERIDA #LIGAR EMISSOR-02|A transação não foi autorizada. Recomendar ao " +
          "cliente ligar para o emissor (telefone atrás do cartão)", "2015-07-09 04:10:03"},
      new String[]{"87822403", "NAO AUTORIZADA  #ESTAB. INVAL.-03|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822413", "VALOR INVALIDO  #VALOR INVAL.-13 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822414", "CARTAO INVALIDO #CARTAO INVAL.-14|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822423", "NAO AUTORIZADA  #ESTAB. INVAL.-23|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822442", "NAO AUTORIZADA  #ESTAB. INVAL.-42|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822440", "NAO AUTORIZADA  #FUNCAO INVAL.-40|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822451", "NAO AUTORIZADA  #NAO AUTOR. - 51 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822455", "SENHA INVALIDA  #SENHA INVAL.-55 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822456", "DADOS INVALIDOS #DADOS INVAL.-56 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822457", "NAO PERMITIDA   #NAO PERMIT CRT57|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822458", "NAO PERMITIDA   #NAO PERMIT EST58|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822461", "NAO AUTORIZADA  #NAO AUTOR. - 61 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822463", "SENHA INVALIDA  #SENHA INVAL.-63 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822465", "NAO AUTORIZADA  #LIGAR EMISSOR-65|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822493", "NAO AUTORIZADA  #NAO AUTOR. - 93 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822404", "NAO AUTORIZADA  #NAO AUTOR. - 04 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822433", "NAO AUTORIZADA  #NAO AUTOR. - 33 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822434", "NAO AUTORIZADA  #NAO AUTOR. - 34 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822435", "NAO AUTORIZADA  #NAO AUTOR. - 35 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822436", "NAO AUTORIZADA  #NAO AUTOR. - 36 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822437", "NAO AUTORIZADA  #NAO AUTOR. - 37 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822438", "NAO AUTORIZADA  #NAO AUTOR. - 38 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822407", "NAO AUTORIZADA  #NAO AUTOR. - 07 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822441", "NAO AUTORIZADA  #CRT BLOQUEADO-41|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822443", "NAO AUTORIZADA  #CRT BLOQUEADO-43|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822424", "NAO AUTORIZADA  #NAO AUTOR. - 24 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822425", "NAO AUTORIZADA  #NAO AUTOR. - 25 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822427", "NAO AUTORIZADA  #NAO AUTOR. - 27 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822428", "NAO AUTORIZADA  #NAO AUTOR. - 28 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822429", "NAO AUTORIZADA  #NAO AUTOR. - 29 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822426", "TRANS. DUPLICADA#TRANS. DUPLIC-26|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822412", "TRANS. INVALIDA #TRANS. INVAL.-12|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822419", "NAO AUTORIZADA  #NAO AUTOR. - 19 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822430", "TRANS. INVALIDA #TRANS. INVAL.-30|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822431", "TRANS. INVALIDA #TRANS. INVAL.-31|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822490", "NAO AUTORIZADA  #NAO AUTOR. - 90 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822491", "EMISSOR INDISP. #EMISS. INDISP-91|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822492", "NAO AUTORIZADA  #NAO AUTOR. - 92 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822496", "INSTIT. INDISP  #INST. INDISP.-96|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822468", "TENTE NOVAMENTE #TENTE DE NOVO-68|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822494", "TRANS. DUPLICADA#TRANS. DUPLIC-94|A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822495", "LIG. ATENDIMENTO#LIGAR ATEND.-95 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822421", "LIG. ATENDIMENTO#LIGAR ATEND.-21 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"87822409", "LIG. ATENDIMENTO#LIGAR ATEND.-09 |A transação não foi autorizada.", "2015-07-09 " +
          "04:10:03"},
      new String[]{"878224677810", "ERRO INESPERADO#ERRO INESPERADO|Erro não previsto. Reinicie o terminal e a " +
          "aplicação e tente novamente", "2015-06-28 14:17:03"},
      new String[]{"878224677811", "ERRO COMUNICACAO#Erro de comunicação|A conexão com a Internet falhou. Tente " +
          "novamente.", "2015-06-29 02:04:03"},
      new String[]{"878233", "959F379F279F269F10", "2015-08-10 21:04:03"},
      new String[]{"878235", "10", "2015-10-22 21:00:00"},
      new String[]{"878236", "CONECTANDO [ATTEMPT_NUMBER]/[TOTAL_NUMBER_OF_ATTEMPTS]\nAGUARDE...", "2015-12-18 07:18:00"},
      new String[]{"878237", "Tentativa [ATTEMPT_NUMBER] de [TOTAL_NUMBER_OF_ATTEMPTS]. Aguarde", "2015-12-18 06:06:00"},
      new String[]{"878238", "A conexão está instável. O sistema irá tentar [TOTAL_NUMBER_OF_ATTEMPTS] vezes.", "2015-12-18 06:06:00"},
      new String[]{"878239", ".*#(.*)#", "2015-10-27 12:31:00"},
      new String[]{"ZCWBU_", "https://api.zoopcheckout.com/v1", "2015-10-27 18:19:00"},
      new String[]{"ZCWBU_staging", "https://staging.dashboard.paygate.example/ckt/v1", "2015-10-27 18:19:00"},
      new String[]{"ZCWBU_dev", "https://dev.api.checkout.example/v1", "2015-10-27 19:02:00"},
      new String[]{"878241", "0", "2015-11-17 05:09:00"},
      new String[]{"878242", "1", "2016-03-07 02:33:00"},
      new String[]{"878243", "0", "2016-02-18 19:14:00"},
      new String[]{"878244", "https://api.zoop.ws/v1/card-present/marketplaces/MARKETPLACE_ID/sellers/SELLER_ID/advices", "2016-02-25 13:07:00"},
      new String[]{"878245", "30", "2016-02-24 13:52:00"},
      new String[]{"878246", "1", "2016-03-14 19:40:00"},
      new String[]{"878247", "1", "2016-03-21 11:16:00"},
      new String[]{"878250", "https://api.zoop.ws/v1/marketplaces/MARKETPLACE_ID/api_settings?customer=CUSTOMER_ID" +
              "&date_range[gt]=LAST_UPDATE&limit=99999", "2016-06-03 06:23:00"},
      new String[]{"printerColumns", "45", "2015-07-20 20:02:03"}
  };
}

App({onLaunch: function (options) { console.log('pickup app launched', JSON.stringify(options)); }});
